/*
 * Checks how the main screen lists and opens dashboards against the test ReportsServer. It covers
 * which row is selected first, the render parameter for phones and tablets, the progress view
 * until the page loads, the fallback host, token refresh, and the forced log-out when refresh
 * fails. Tests sign in through the shared helpers and wait in launchMain until the list fills.
 */
package com.evlebex.datawiz.ui.main

import android.view.View
import com.evlebex.datawiz.PASSWORD
import com.evlebex.datawiz.USER
import com.evlebex.datawiz.idleUntil
import com.evlebex.datawiz.launchMain
import com.evlebex.datawiz.nextStarted
import com.evlebex.datawiz.prefs
import com.evlebex.datawiz.server
import com.evlebex.datawiz.signIn
import com.evlebex.datawiz.ui.SignUpActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class DashboardsTest {

    @After
    fun bothHostsUp() {
        // One server serves the whole run, so a refused host set by one test is undone after each.
        server.refusedHost = null
    }

    @Test
    fun theDefaultDashboardOpensUntilThePageIsLoaded() {
        signIn()
        val activity = launchMain()
        val binding = activity.mBinding

        assertEquals(listOf("Sales", "Stores", "Stock"), activity.adapter.items.map { it.name })
        // Row 1 is selected, and its page is loaded with render=1 on a phone.
        assertEquals(1, activity.adapter.selectedItem)
        assertEquals("https://api.analytics.example/share/?key=stores-12&render=1", shadowOf(binding.webView).lastLoadedUrl)
        assertEquals("Stores", binding.toolbar.title)
        assertEquals(View.VISIBLE, binding.progress.visibility)
        // The page stays hidden behind the progress view until the chrome client reports 100.
        assertEquals(View.GONE, binding.webView.visibility)

        shadowOf(binding.webView).webChromeClient.onProgressChanged(binding.webView, 60)
        // At 60 percent the progress view stays up.
        assertEquals(View.VISIBLE, binding.progress.visibility)
        shadowOf(binding.webView).webChromeClient.onProgressChanged(binding.webView, 100)
        assertEquals(View.GONE, binding.progress.visibility)
        assertEquals(View.VISIBLE, binding.webView.visibility)
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun aTabletRendersTheTabletLayout() {
        signIn()
        val webView = launchMain().mBinding.webView
        // The sw600dp qualifier switches the render parameter from 1 to 2.
        assertEquals("https://api.analytics.example/share/?key=stores-12&render=2", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun withoutADefaultTheLastDashboardOpens() {
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        signUp.mBinding.demoLogin.performClick()
        // Demo sign-in runs through the sign-up screen, and the token arrives asynchronously.
        idleUntil("the demo token") { prefs().getToken() != null }

        val activity = launchMain()
        assertEquals(1, activity.adapter.selectedItem)
        assertEquals("Demo receipts", activity.mBinding.toolbar.title)
    }

    @Test
    fun signInAndDashboardsFallBackToTheAlternativeHost() {
        // With this host refusing, sign-in and the list must both still succeed through the
        // alternative host.
        server.refusedHost = "api.analytics.example"
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        signUp.mBinding.userNameText.setText(USER)
        signUp.mBinding.passwordText.setText(PASSWORD)
        signUp.mBinding.login.performClick()
        idleUntil("the token") { prefs().getToken() != null }

        assertEquals(3, launchMain().adapter.itemCount)
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheDashboardsListed() {
        signIn()
        val expired = prefs().getToken()!!.accessTokenString
        server.expireAccessTokens()

        assertEquals(3, launchMain().adapter.itemCount)
        // A different access token shows the expired one was refreshed before the three dashboards
        // were listed.
        assertNotEquals(expired, prefs().getToken()!!.accessTokenString)
    }

    @Test
    fun aFailedRefreshLogsOutByForce() {
        signIn()
        server.expireAccessTokens()
        server.forgetRefreshTokens()

        // launchMain is not used because it waits for a non-empty list, which never comes when
        // refresh fails.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val started = nextStarted(activity)
        assertEquals(SignUpActivity::class.java.name, started.component!!.className)
        // The sign-in screen is told it was a forced log-out, the token is gone, and main
        // finishes.
        assertTrue(started.getBooleanExtra("force_log_out", false))
        assertNull(prefs().getToken())
        assertTrue(activity.isFinishing)
    }
}
