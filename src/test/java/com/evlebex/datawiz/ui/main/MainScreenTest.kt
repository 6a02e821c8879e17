/*
 * Exercises the signed-in main screen. Each test starts on the Stores dashboard and checks one of
 * the drawer list, the page's filter bridge, pull to refresh, theme switching, sharing, log-out or
 * back. Robolectric draws no frames, so settle advances the main looper clock and steps the
 * drawer's slide, and rows reads a list's attached children only after that. Colors are compared
 * against resources, and URLs against the stores link, to which the app appends its query
 * parameters.
 */
package com.evlebex.datawiz.ui.main

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.support.v4.content.ContextCompat
import android.support.v4.view.GravityCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evlebex.datawiz.R
import com.evlebex.datawiz.launchMain
import com.evlebex.datawiz.prefs
import com.evlebex.datawiz.pull
import com.evlebex.datawiz.signIn
import com.evlebex.datawiz.idleUntil
import com.evlebex.datawiz.ui.SignUpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /**
     * The dashboard link as listed, before the app appends its render and theme parameters; the
     * share test expects it bare.
     */
    private val stores = "https://api.analytics.example/share/?key=stores-12"
    private lateinit var activity: MainActivity

    @Before
    fun signedIn() {
        signIn()
        activity = launchMain()
    }

    private fun lastUrl() = shadowOf(activity.mBinding.webView).lastLoadedUrl

    /** Lets the screen lay out its lists and run the drawer's slide, as frames drawn would. */
    private fun settle() = repeat(10) {
        // Ten rounds of 100 ms give the screen about one second of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // computeScroll advances the drawer's slide one step per round.
        activity.mBinding.drawerLayout.computeScroll()
    }

    private fun rows(list: RecyclerView): List<View> {
        settle()
        // childCount covers only rows laid out on screen, not every item in the adapter.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Throws ClassCastException if the view's background is not a plain ColorDrawable.
     */
    private fun background(view: View) = (view.background as ColorDrawable).color

    private fun color(id: Int) = ContextCompat.getColor(activity, id)

    @Test
    fun tappingARowHighlightsItClosesTheDrawerAndLoadsIt() {
        activity.mBinding.drawerLayout.openDrawer(GravityCompat.START)
        val rows = rows(activity.mBinding.dashboards)
        assertTrue(activity.mBinding.drawerLayout.isDrawerOpen(GravityCompat.START))
        assertEquals("Sales", ((rows[0] as ViewGroup).getChildAt(0) as TextView).text.toString())

        rows[0].performClick()
        settle()
        assertEquals(0, activity.adapter.selectedItem)
        // The selected row turns gray and the previously selected one turns white.
        assertEquals(color(R.color.gray), background(activity.mBinding.dashboards.getChildAt(0)))
        assertEquals(color(R.color.white), background(activity.mBinding.dashboards.getChildAt(1)))
        assertFalse(activity.mBinding.drawerLayout.isDrawerOpen(GravityCompat.START))
        assertEquals("https://api.analytics.example/share/?key=sales-11&render=1", lastUrl())
        assertEquals("Sales", activity.mBinding.toolbar.title)
    }

    @Test
    fun pageFiltersShowAndReset() {
        val bridge = shadowOf(activity.mBinding.webView).getJavascriptInterface("Android")
        // The bridge object registered under the name Android is reached by reflection, and
        // isAccessible lets the call pass class visibility checks.
        val showToast = bridge.javaClass.getMethod("showToast", String::class.java).apply { isAccessible = true }
        // the page calls the bridge on a thread of its own
        fun page(json: String) = Thread { showToast.invoke(bridge, json) }.apply { start(); join() }

        page("[\"Region: North\",\"Store: 5\"]")
        // The update shows only after the main looper runs, which settle does.
        settle()
        assertEquals(View.VISIBLE, activity.mBinding.resetLayout.visibility)
        assertEquals(listOf("Region: North", "Store: 5"), rows(activity.mBinding.filters).map { (it as TextView).text.toString() })

        // Loading a blank page first shows whether the next step reloads the dashboard.
        activity.mBinding.webView.loadUrl("about:blank")
        // An empty array hides the reset row, clears the filters and reloads the page.
        page("[]")
        settle()
        assertEquals(View.GONE, activity.mBinding.resetLayout.visibility)
        assertEquals(0, activity.filtersAdapter.itemCount)
        assertEquals("$stores&render=1", lastUrl())

        // Tapping the reset row, the refresh icon or the filter list each clears the filters and
        // reloads the page.
        for (tap in listOf(activity.mBinding.resetLayout, activity.mBinding.refreshIcon, activity.mBinding.filters)) {
            page("[\"Region: North\"]")
            settle()
            activity.mBinding.webView.loadUrl("about:blank")
            tap.performClick()
            assertEquals(View.GONE, activity.mBinding.resetLayout.visibility)
            assertEquals(0, activity.filtersAdapter.itemCount)
            assertEquals("$stores&render=1", lastUrl())
        }
    }

    @Test
    fun rowsBindTheItemAtThePositionGiven() {
        // a row that no list holds yet has no adapter position of its own
        activity.filtersAdapter.setItems(listOf("Region: North", "Store: 5"))
        val filter = activity.filtersAdapter.createViewHolder(activity.mBinding.filters, 0)
        // bindViewHolder with position 1 must show the second item, not the holder's own position.
        activity.filtersAdapter.bindViewHolder(filter, 1)
        assertEquals("Store: 5", (filter.itemView as TextView).text.toString())

        val dashboard = activity.adapter.createViewHolder(activity.mBinding.dashboards, 0)
        activity.adapter.bindViewHolder(dashboard, activity.adapter.selectedItem)
        // The holder bound at the selected position gets the gray background.
        assertEquals(color(R.color.gray), background(dashboard.itemView))
    }

    @Test
    fun pullingReloadsThePageOrAsksForTheDashboardsAgain() {
        activity.mBinding.webView.loadUrl("about:blank")
        // pull calls the registered listener directly; for the page it reloads the dashboard at
        // once, so no waiting is needed.
        pull(activity.mBinding.refreshLayout)
        assertEquals("$stores&render=1", lastUrl())

        activity.adapter.setItems(listOf())
        pull(activity.mBinding.dashboardsRefreshLayout)
        // Pulling the dashboards list fetches it again over the network, so the test waits for
        // three rows.
        idleUntil("the dashboards again") { activity.adapter.itemCount == 3 }
    }

    @Test
    fun theThemeIsSavedRecolouredReloadedAndKept() {
        activity.mBinding.darkThemeSwitch.isChecked = true
        assertTrue(prefs().isDarkTheme())
        assertEquals(color(R.color.unica_dark), background(activity.mBinding.toolbar))
        assertEquals("Dark theme", activity.mBinding.darkThemeSwitch.text.toString())
        // Checking the switch saves the preference, recolours the toolbar, relabels the switch and
        // reloads the page with one more query parameter.
        assertEquals("$stores&render=1&unica=1", lastUrl())

        val next = launchMain()
        assertTrue(next.mBinding.darkThemeSwitch.isChecked)
        // A fresh launch reads the saved theme and loads the page with that parameter from the
        // start.
        assertEquals("$stores&render=1&unica=1", shadowOf(next.mBinding.webView).lastLoadedUrl)

        activity.mBinding.darkThemeSwitch.isChecked = false
        assertFalse(prefs().isDarkTheme())
        assertEquals(color(R.color.white), background(activity.mBinding.toolbar))
        assertEquals("$stores&render=1", lastUrl())
    }

    @Test
    fun shareSendsTheDashboardUrlThroughAChooser() {
        settle()
        // clickMenuItem returns true only when the activity handled the share item.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_share))
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Stores", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text is the link without the render parameter.
        assertEquals(stores, send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun logOutDeletesTheTokenAndReturnsToSignIn() {
        activity.mBinding.logOut.performClick()
        assertNull(prefs().getToken())
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SignUpActivity::class.java.name, started.component!!.className)
        // The default here is true, so this passes only if the extra is present and false.
        assertFalse(started.getBooleanExtra("force_log_out", true))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backClosesAnOpenDrawerFirst() {
        activity.mBinding.drawerLayout.openDrawer(GravityCompat.START)
        settle()
        assertTrue(activity.mBinding.drawerLayout.isDrawerOpen(GravityCompat.START))
        activity.onBackPressed()
        settle()
        assertFalse(activity.mBinding.drawerLayout.isDrawerOpen(GravityCompat.START))
        // Back only closes the drawer, and the activity keeps running.
        assertFalse(activity.isFinishing)
    }
}
