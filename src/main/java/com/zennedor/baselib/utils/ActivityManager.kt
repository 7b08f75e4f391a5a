/*
 * Tracks activities that callers register and unregister themselves, and starts a new activity
 * from a given one by class, with or without a Bundle of extras.
 */
package com.zennedor.baselib.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * The activities that are open, in the order they were created.
 */
object ActivityManager {
    /**
     * Holds strong references until delActivity is called; remove drops only the first match.
     */
    private val activities = ArrayList<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun delActivity(activity: Activity) {
        activities.remove(activity)
    }

    fun startActivity(activity: Activity, clazz: Class<*>) {
        activity.startActivity(Intent(activity, clazz))
    }

    fun startActivity(activity: Activity, clazz: Class<*>, bundle: Bundle) {
        activity.startActivity(Intent(activity, clazz).putExtras(bundle))
    }
}
