/*
 * Callbacks the main screen gets for token refresh and dashboard loading results.
 */
package com.evlebex.datawiz.ui.main

import com.evlebex.datawiz.data.model.DWDashboard
import com.evlebex.datawiz.ui.base.MvpView

interface MainMvpView: MvpView {

    fun onTokenChangeSuccess()

    fun onTokenChangeFailed()

    fun onDashboardsLoaded(dashboards: List<DWDashboard>)

    fun onDashboardsFailed()

}
