/*
 * Shows dashboards as selectable, themed list rows and reports row taps. onCreateViewHolder
 * inflates the row layout through data binding, and onBindViewHolder colours each row from
 * isDarkTheme and whether its position equals selectedItem. Colour choice is split into three
 * helpers that turn a theme and selection pair into a resolved colour int.
 */
package com.evlebex.datawiz.ui.main.dashboards

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.ViewGroup

import com.evlebex.datawiz.R
import com.evlebex.datawiz.data.model.DWDashboard
import com.evlebex.datawiz.databinding.ItemDashboardBinding
import com.evlebex.datawiz.ui.base.adapter.BaseAdapter

import javax.inject.Inject

class DashboardsAdapter @Inject constructor(): BaseAdapter<DWDashboard, DashboardViewHolder>(){

    /**
     * Setting this does not notify the adapter, so rows only pick up the new colours when they are
     * next bound.
     */
    var isDarkTheme : Boolean = false
    var selectedItem: Int = 0
        set(value) {
            val oldItem = field
            field = value
            notifyItemChanged(oldItem)
            notifyItemChanged(value)
        }
    var dashboardClickListener : OnDashboardClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): DashboardViewHolder? {
        val binding: ItemDashboardBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent!!.context), R.layout.item_dashboard, parent, false)
        return DashboardViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: DashboardViewHolder, position: Int) {
        val dashboard : DWDashboard = getItem(position) as DWDashboard
        val isSelected = selectedItem == position
        val context : Context = holder.itemView.context
        holder.binding.divider.setBackgroundColor(getDividerColor(context))
        holder.binding.background.setBackgroundColor(getBackGroundColor(context,isSelected))
        holder.binding.dashboardText.setTextColor(getTextColor(context,isSelected))
        holder.binding.dashboard = dashboard
        // The listener is replaced on every bind and captures this bind's holder and dashboard.
        // The adapter does not change selectedItem on a tap.
        holder.itemView.setOnClickListener{
            dashboardClickListener?.onDashboardClick(holder,dashboard)
        }

    }

    /**
     * Exactly one of the four conditions holds, so the initial white is always overwritten. For
     * example, dark theme and unselected gives unica_dark.
     */
    fun getBackGroundColor(context: Context, isSelected : Boolean) : Int{

        var color = R.color.white

        color = if (isDarkTheme and isSelected) R.color.unica_light_gray else color
        color = if (!isDarkTheme and isSelected) R.color.gray else color
        color = if (!isSelected and isDarkTheme) R.color.unica_dark else color
        color = if (!isSelected and !isDarkTheme) R.color.white else color
        // Turns the resource id into an actual colour int for the given context.
        return ContextCompat.getColor(context, color)
    }

    /**
     * Selected rows get unica_dark in the dark theme and dark_gray otherwise. Unselected rows get
     * white in the dark theme and dark_gray otherwise.
     */
    fun getTextColor(context: Context, isSelected : Boolean) : Int{

        var color = android.R.color.black

        color = if (isDarkTheme and isSelected) R.color.unica_dark else color
        color = if (!isDarkTheme and isSelected) R.color.dark_gray else color
        color = if (!isSelected and isDarkTheme) R.color.white else color
        color = if (!isSelected and !isDarkTheme) R.color.dark_gray else color
        return ContextCompat.getColor(context, color)
    }

    /**
     * The divider is white in the dark theme and black otherwise.
     */
    fun getDividerColor(context: Context) : Int {

        var color = android.R.color.black
        color =  if (isDarkTheme) R.color.white else color
        color = if (!isDarkTheme) android.R.color.black else color
        return ContextCompat.getColor(context, color)

    }

}
