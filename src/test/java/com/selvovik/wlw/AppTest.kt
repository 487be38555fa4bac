package com.selvovik.wlw

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.AppServer

/**
 * Base of the app's tests: the server replacement runs in-process on a free loopback port and the app is pointed
 * at it through the `wlw.base.url` setting.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        val server: AppServer by lazy { AppServer.start(0) }
    }

    @Before
    fun pointAppAtServer() {
        System.setProperty("wlw.base.url", server.baseUrl())
    }

    /** Runs the main looper until [done] holds: answers come back on OkHttp's threads and are posted to it. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** The screen that the app started last, built and resumed as Android would. */
    fun <T : Activity> next(type: Class<T>): T {
        var intent: Intent? = null
        waitFor("start of ${type.simpleName}") {
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            intent != null
        }
        assertEquals(type.name, intent!!.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
