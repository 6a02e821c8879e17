/*
 * Gson wrapper for the "results" dashboard array, which stays an empty list when that key is
 * missing.
 */
package com.evlebex.datawiz.data.model

import com.google.gson.annotations.SerializedName

class DashboardResponse {
    @SerializedName("results")
    var dashboards: List<DWDashboard> = listOf()
}
