/*
 * Gson-mapped dashboard entry: its id, default flag, title (kept as name) and share link.
 */
package com.evlebex.datawiz.data.model

import com.google.gson.annotations.SerializedName

class DWDashboard {
    @SerializedName("dashboard_id")
    var dashboardId: Int = 0
    @SerializedName("default")
    var isDefault: Boolean = false
    @SerializedName("title")
    var name: String = ""
    @SerializedName("share")
    var shareURL: String = ""
}
