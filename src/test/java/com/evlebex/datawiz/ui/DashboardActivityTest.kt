/*
 * Checks DashboardActivity's web view handling under Robolectric. The test confirms that the URL
 * from the intent is loaded, drives the activity's WebViewClient directly through the shadow, and
 * checks that the screen title follows a finished page.
 */
package com.evlebex.datawiz.ui

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DashboardActivityTest {

    @Test
    fun theGivenPageLoadsPhoneLinksDialOtherLinksStayAndThePageTitleIsShown() {
        val start = "https://api.analytics.example/share/?key=sales-11"
        val intent = Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java).setData(Uri.parse(start))
        val activity = Robolectric.buildActivity(DashboardActivity::class.java, intent).setup().get()
        val webView = activity.mBinding.webView
        // The shadow exposes the client the activity registered, so its callbacks can be called
        // without a real page.
        val client = shadowOf(webView).webViewClient
        assertEquals(start, shadowOf(webView).lastLoadedUrl)

        // A true return means the app consumed the tel: link and opened the dialer with it instead
        // of loading it.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:+380441234567"))
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:+380441234567"), dial.data)

        val page = "https://api.analytics.example/share/?key=stores-12"
        // Other links also return true, but they load into the same web view and start no
        // activity.
        assertTrue(client.shouldOverrideUrlLoading(webView, page))
        assertEquals(page, shadowOf(webView).lastLoadedUrl)
        assertNull(shadowOf(activity).nextStartedActivity)

        // the shadow WebView's page title is its URL
        client.onPageFinished(webView, page)
        assertEquals(page, activity.title)
    }
}
