package com.evlebex.datawiz

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.support.v4.widget.SwipeRefreshLayout
import com.evlebex.datawiz.data.ApiRestService
import com.evlebex.datawiz.data.local.AppPrefs
import com.evlebex.datawiz.ui.main.MainActivity
import okhttp3.Credentials
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reports.ReportsServer
import java.io.File

const val USER = "analyst@shop.example"
const val PASSWORD = "north-2026"
const val TOKEN_URL = "https://api.analytics.example/api/o/token/"

/** One reports stand-in for the whole test run. */
val server: ReportsServer by lazy {
    ReportsServer(File("stubs/reports/accounts.json"), File("target/stand-in.jks"), "changeit")
}

fun prefs() = AppPrefs(RuntimeEnvironment.getApplication())

/** Runs the main looper until the condition holds, while the app's network threads work. */
fun idleUntil(what: String, condition: () -> Boolean) {
    repeat(3000) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    fail("timed out waiting for $what")
}

/** Waits until the activity opens another one and returns its intent. */
fun nextStarted(activity: Activity): Intent {
    var started: Intent? = null
    idleUntil("the next screen") { started = shadowOf(activity).nextStartedActivity; started != null }
    return started!!
}

/** Signs in through the app's own ApiRestService and saves the token, as a sign-in does. */
fun signIn() {
    server
    val rest = App.appComponent.getApiRestService()
    val basic = Credentials.basic(ApiRestService.CLIENT_ID, ApiRestService.CLIENT_SECRET)
    prefs().saveToken(rest.getToken(TOKEN_URL, basic, USER, PASSWORD).toBlocking().first())
}

fun launchMain(): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idleUntil("the dashboards") { !activity.adapter.isEmpty() }
    return activity
}

/** Pulls a SwipeRefreshLayout: calls the listener that the app registered on it. */
fun pull(layout: SwipeRefreshLayout) {
    val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
    field.isAccessible = true
    (field.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}
