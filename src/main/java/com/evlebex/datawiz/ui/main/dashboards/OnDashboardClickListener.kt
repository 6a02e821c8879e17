/*
 * Callback that reports which row holder and dashboard were tapped.
 */
package com.evlebex.datawiz.ui.main.dashboards

import com.evlebex.datawiz.data.model.DWDashboard

import ua.com.obribex.obribex.ui.base.adapter.BaseViewHolder

interface OnDashboardClickListener {
    fun onDashboardClick(holder: BaseViewHolder, dashboard: DWDashboard?)
}
