/*
 * Callback for a theme change, given a flag named isDark.
 */
package com.evlebex.datawiz.ui.main

interface OnThemeChangedListener {

    fun onThemeChanged(isDark: Boolean)

}
