/*
 * Base RecyclerView holder that can return whatever data binding is attached to its row view.
 */
package ua.com.obribex.obribex.ui.base.adapter

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.View

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The caller chooses T, so a wrong type parameter fails only at the point of use.
     */
    open fun <T : ViewDataBinding> getBinding(): T {
        return DataBindingUtil.getBinding<T>(itemView)
    }
}
