package com.alvetor.arsenal

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until [done] holds, and fails the test after [millis]. Servers answer on
 * OkHttp and coroutine threads and post to the main looper, which only the test runs here.
 */
fun until(millis: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    while (!done()) {
        shadowOf(Looper.getMainLooper()).idle()
        if (System.currentTimeMillis() > end) fail("timed out")
        Thread.sleep(10)
    }
}

/**
 * Answers the permission question [activity] asked (the system's dialog it started for a result):
 * [granted] or refused; a grant is also held from then on. Returns the permissions asked for.
 */
fun answerPermissions(activity: Activity, granted: Boolean): List<String> {
    val ask = shadowOf(activity).nextStartedActivityForResult
    shadowOf(activity).nextStartedActivity
    val names = ask.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
    if (granted) shadowOf(activity.application).grantPermissions(*names)
    val results = IntArray(names.size) { if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
    shadowOf(activity).receiveResult(ask.intent, Activity.RESULT_OK, Intent()
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results))
    return names.toList()
}
