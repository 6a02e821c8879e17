/*
 * Token data parsed by Gson: the access and refresh tokens, their expiry, scope and type.
 */
package com.evlebex.datawiz.data.model

import com.google.gson.annotations.SerializedName

class DWTokenObject {
    @SerializedName("expires_in")
    var expiresIn: Int = 0
    @SerializedName("scope")
    var scope: String? = null
    @SerializedName("token_type")
    var tokenType: String? = null

    @SerializedName("access_token")
    var accessTokenString: String = ""
    @SerializedName("refresh_token")
    var refreshTokenString: String = ""
    /**
     * Without an annotation Gson maps this by field name, so it keeps this default host when the
     * JSON omits it.
     */
    var connectionURL: String = "https://api.datawiz.io"
    var isDemo: Boolean = false

}
