/*
 * Binds a list of plain strings into filter rows. Rows use a plain BaseViewHolder, and the binding
 * is looked up again on each bind.
 */
package com.evlebex.datawiz.ui.main.filters

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.ViewGroup

import com.evlebex.datawiz.BR
import com.evlebex.datawiz.R
import com.evlebex.datawiz.databinding.ItemFilterBinding
import com.evlebex.datawiz.ui.base.adapter.BaseAdapter

import javax.inject.Inject

import ua.com.obribex.obribex.ui.base.adapter.BaseViewHolder

class FiltersAdapter @Inject constructor(): BaseAdapter<String, BaseViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder? {
        val binding: ItemFilterBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent!!.context), R.layout.item_filter, parent, false)
        // No typed holder is needed, because onBindViewHolder fetches the binding from the row
        // view.
        return BaseViewHolder(binding.root)
    }

    /**
     * Reads the item at the position being bound.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Works because onCreateViewHolder inflated the row with DataBindingUtil, which attaches
        // the binding to the root view.
        val binding: ViewDataBinding = holder.getBinding()
        // Sets the layout's filter variable. setVariable returns false if the layout has no such
        // variable.
        binding.setVariable(BR.filter, getItem(position))
    }

}
