/*
 * Holds the data-binding object for one dashboard row, looked up once when the holder is built.
 */
package com.evlebex.datawiz.ui.main.dashboards

import android.view.View

import com.evlebex.datawiz.databinding.ItemDashboardBinding

import ua.com.obribex.obribex.ui.base.adapter.BaseViewHolder

class DashboardViewHolder(itemView: View) : BaseViewHolder(itemView){
     /**
      * Read at construction, so the binding must already be attached to itemView, as
      * DashboardsAdapter does by inflating first.
      */
     val binding : ItemDashboardBinding = getBinding()
}
