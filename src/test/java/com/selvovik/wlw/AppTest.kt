package com.selvovik.wlw

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.selvovik.wlw.app.utils.ClickUtils
import com.selvovik.wlw.app.utils.DataCacheUtils
import com.selvovik.wlw.app.utils.PrefUtils
import com.selvovik.wlw.app.utils.UserInfoManager
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.simple.eventbus.EventBus
import stubserver.AppServer

/**
 * Base of the app's tests: a fresh server replacement (seeded from stubs/server/resources) runs in-process on a free
 * loopback port for each test, and the app is pointed at it through the `wlw.base.url` setting.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    lateinit var server: AppServer

    @Before
    fun startServer() {
        server = AppServer.start(0)
        System.setProperty("wlw.base.url", server.baseUrl())
        restartProcess()
    }

    /** Drops what a new process would not have: the singletons that hold the stored settings and the token. */
    fun restartProcess() {
        for (type in listOf(PrefUtils::class.java, UserInfoManager::class.java)) {
            type.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        // and the double-tap guard's last click (a later test's clock may read earlier)
        ClickUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -500L)
        // the event bus outlives a test too: screens left by earlier tests must not get its posts
        (EventBus::class.java.getDeclaredField("subscriptions").apply { isAccessible = true }
            .get(EventBus.getDefault()) as MutableList<*>).clear()
    }

    @After
    fun stopServer() {
        server.stop()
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

    /** Logs [phone] in by SMS code straight through the app's AppService, as the login screens leave it. */
    fun loginAs(phone: String) {
        val api = RetrofitUtils.getInstance().initRetrofit()
        api.getSmsCodeNet(mapOf("phone" to body(phone))).toBlocking().first()
        val token = api.putLoginNet(mapOf("phone" to body(phone), "authCode" to body(server.sentCode(phone)),
            "systems" to body("1"), "device" to body("test"), "phoneData" to body("test"))).toBlocking().first()
        UserInfoManager.getInstance().setToken(token.result!!.iotToken)
        DataCacheUtils.setUserInfo(api.getUserInfoNet().toBlocking().first().result)
    }

    fun body(value: String): RequestBody = RequestBody.create(null, value)
}
