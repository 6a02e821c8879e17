/*
 * Callbacks through which a login result reaches the sign-up screen; success carries the demo
 * flag.
 */
package com.evlebex.datawiz.ui

import com.evlebex.datawiz.ui.base.MvpView

interface SignUpMvpView : MvpView {

    fun onAuthSuccess(isDemo: Boolean)

    fun onAuthFailed()
}
