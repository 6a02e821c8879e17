package com.evlebex.datawiz

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The README's start command: Robolectric is the app's host here. It brings up the reports
 * stand-in, creates App from the manifest, launches the manifest's launcher activity and prints
 * each visible view of its screen: id name, class and text.
 */
@RunWith(RobolectricTestRunner::class)
class Start {

    @Test
    fun start() {
        server
        println("reports stand-in: https://api.analytics.example and https://bi.reports.example on 127.0.0.1:443")
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, launch).setup().get()
        println("${app.javaClass.name} started ${type.name}")
        show(activity.findViewById<View>(android.R.id.content)!!, "")
    }

    private fun show(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id == View.NO_ID) "-" else view.resources.getResourceEntryName(view.id)
        val text = (view as? TextView)?.let { " \"${it.text}\"" + if (it.hint != null) " (${it.hint})" else "" } ?: ""
        println("$indent$id ${view.javaClass.simpleName}$text" + if (view.isEnabled) "" else " [disabled]")
        if (view is ViewGroup) (0 until view.childCount).forEach { show(view.getChildAt(it), "$indent  ") }
    }
}
