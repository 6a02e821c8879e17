/*
 * Helpers for checking a tablet resource flag and restarting navigation from a single activity.
 */
package com.evlebex.datawiz.util

import android.content.Context
import android.content.Intent

import com.evlebex.datawiz.R

class AppUtil {

    companion object {
        fun isTablet(context: Context): Boolean {
            // The value comes from a boolean resource, so it follows whichever qualified resource
            // set matches the device.
            return context.resources.getBoolean(R.bool.isTablet)
        }

        const val KEY_FORCE_LOG_OUT = "force_log_out"

        fun <T> startCleanActivity(context: Context, className: Class<T>) {
            val intent = Intent(context, className)
            // CLEAR_TASK only works together with NEW_TASK. Together they wipe the existing task
            // so that the new activity becomes its only entry.
            intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }


    }
}
