/*
 * Base class for the app's Robolectric tests. Before each test it starts a stub server on a free
 * port, points the app at that server and resets the static state a new process would not have;
 * after each test it stops the server. The helpers drive the app the way a user does: waitFor and
 * idle run the main looper so that posted network answers arrive, loginAs signs in through the
 * app's own Retrofit service, and the lookup helpers return the screen, dialog, toast, pop-up or
 * list row that the app shows last. Tests chain them in order, so a helper's wait must end before
 * the next step.
 */
package com.selvovik.wlw

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.luck.picture.lib.tools.DoubleUtils
import com.selvovik.wlw.app.utils.ClickUtils
import com.selvovik.wlw.app.utils.DataCacheUtils
import com.selvovik.wlw.app.utils.PrefUtils
import com.selvovik.wlw.app.utils.UserInfoManager
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.app.widget.dialog.MyTextDialog
import com.selvovik.wlw.main.tab.HomeFragment
import com.selvovik.wlw.mvp.ui.activity.Main2Activity
import okhttp3.OkHttpClient
import okhttp3.Request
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.simple.eventbus.EventBus
import stubserver.AppServer
import java.io.ByteArrayOutputStream
import java.time.Duration

/**
 * Base of the app's tests: a fresh server replacement (seeded from stubs/server/resources) runs in-process on a free
 * loopback port for each test, and the app is pointed at it through the `wlw.base.url` setting.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    /**
     * Replaced for every test by startServer and stopped by stopServer, so no data changed by one
     * test reaches the next.
     */
    lateinit var server: AppServer

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port; baseUrl then carries the port that was actually
        // chosen.
        server = AppServer.start(0)
        System.setProperty("wlw.base.url", server.baseUrl())
        // Done here as well as inside tests, so every test begins as a new process even when
        // earlier tests in the same JVM filled the singletons.
        restartProcess()
    }

    /** Drops what a new process would not have: the singletons that hold the stored settings and the token. */
    fun restartProcess() {
        for (type in listOf(PrefUtils::class.java, UserInfoManager::class.java)) {
            // Each class's static instance field is nulled through reflection, with access opened
            // in case it is private, so the next getInstance has to build the object again.
            type.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        // and the double-tap guards' last click, the app's and PictureSelector's (a later test's clock may read earlier)
        for (guard in listOf(ClickUtils::class.java, DoubleUtils::class.java)) {
            // With the last click at -1000 ms, a tap at looper time 0 or later comes at least 1000
            // ms after it, which is past the 500 ms guard that tap's comment describes.
            guard.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1000L)
        }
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
        // The ten-second limit is counted on the wall clock, not on the looper's clock, because
        // the answers come from real threads.
        val end = System.currentTimeMillis() + 10000
        while (true) {
            // idle runs everything that has been posted so far; the condition is checked after
            // that, and the 20 ms sleep gives OkHttp's threads time to post more.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // fail throws, which is how the loop ends on timeout; a done that never holds fails
            // after about ten seconds.
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** A chart drawn by ChartUtils.initLineChart has points, all on its fixed 0-24 axis. */
    fun insideTheAxis(chart: LineChart): Boolean =
        chart.data.getDataSetByIndex(0).entryCount > 0 && chart.data.yMin >= 0f && chart.data.yMax <= 24f

    /** Lets the main looper run [ms] of its time: what was posted runs, lists and dialogs get laid out. */
    fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** What the app started last, once it has, checked to be the screen [type]. */
    fun startedIntent(type: Class<out Activity>): Intent {
        var intent: Intent? = null
        waitFor("start of ${type.simpleName}") {
            // Each read takes the intent off Robolectric's queue of started activities, so the
            // intent from the read that succeeded is kept in the variable.
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            intent != null
        }
        // A start of some other screen fails here rather than being handed on as if it were the
        // expected one.
        assertEquals(type.name, intent!!.component!!.className)
        return intent!!
    }

    /** The screen that the app started last, built and resumed as Android would, kept as a controller to leave it. */
    fun <T : Activity> started(type: Class<T>): ActivityController<T> = Robolectric.buildActivity(type, startedIntent(type)).setup()

    /** The screen that the app started last, built and resumed as Android would. */
    fun <T : Activity> next(type: Class<T>): T = started(type).get()

    /** Logs [phone] in by SMS code straight through the app's AppService, as the login screens leave it. */
    fun loginAs(phone: String) {
        // The code has to be requested first so that the server has one on record for sentCode to
        // return.
        api().getSmsCodeNet(mapOf("phone" to body(phone))).toBlocking().first()
        val token = api().putLoginNet(mapOf("phone" to body(phone), "authCode" to body(server.sentCode(phone)),
            "systems" to body("1"), "device" to body("test"), "phoneData" to body("test"))).toBlocking().first()
        // The token is stored before user() is called, because that request is made as the
        // logged-in user.
        UserInfoManager.getInstance().setToken(token.result!!.iotToken)
        DataCacheUtils.setUserInfo(user())
    }

    /**
     * No media type is given, so each form part carries only the raw string.
     */
    fun body(value: String): RequestBody = RequestBody.create(null, value)

    fun api() = RetrofitUtils.getInstance().initRetrofit()

    /** The logged-in user as the server has it. */
    fun user() = api().getUserInfoNet().toBlocking().first().result!!

    /**
     * Uses a fresh OkHttpClient of its own, so the comparison bytes do not depend on the app's
     * networking.
     */
    fun bytes(url: String) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body()!!.bytes()

    /** A small picture, as a PNG file holds it. */
    fun png(): ByteArray =
        ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()

    /** A six-digit code other than [code]. */
    fun wrong(code: String) = if (code == "000000") "111111" else "000000"

    /** [phone] logged in, on the home tab of a freshly started main screen, with its device list loaded. */
    fun openHome(phone: String): HomeFragment {
        loginAs(phone)
        val main = Robolectric.buildActivity(Main2Activity::class.java).setup().get()
        // The home tab is found among the main screen's fragments; first() fails when there is no
        // HomeFragment.
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        // The wait ends only when the list has rows, so this helper suits only users who have at
        // least one device.
        waitFor("home list") { home.quickAdapter.data.isNotEmpty() }
        return home
    }

    /** [phone] logged in, on the 我的 tab of a freshly started main screen, with the profile loaded. */
    fun meTab(phone: String): Main2Activity {
        loginAs(phone)
        val main = Robolectric.buildActivity(Main2Activity::class.java).setup().get()
        // click lets the looper run, so the tab switch and the requests it starts are under way
        // before the wait below.
        click(main, R.id.ll_main2_me)
        // the home tab loads the profile too; both answers are in before a test goes on (a late one would cache it again)
        waitFor("profile") { text(main, R.id.tv_me_name).isNotEmpty() && text(main, R.id.tv_home_name).isNotEmpty() }
        return main
    }

    fun text(root: View, id: Int): String = root.findViewById<TextView>(id).text.toString()

    fun text(screen: Activity, id: Int) = text(screen.window.decorView, id)

    fun text(dialog: Dialog, id: Int) = text(dialog.window!!.decorView, id)

    fun type(screen: Activity, id: Int, value: String) = screen.findViewById<EditText>(id).setText(value)

    /** Taps the view [id], then lets the main looper run: ButterKnife ignores clicks until its next turn. */
    fun click(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        // Without this turn of the looper, the next step would run before ButterKnife accepts the
        // click.
        idle()
    }

    fun click(screen: Activity, id: Int) = click(screen.window.decorView, id)

    fun click(dialog: Dialog, id: Int) = click(dialog.window!!.decorView, id)

    /** A tap after a pause: screens that ask ClickUtils ignore a tap within 500 ms of the last. */
    fun tap(root: View, id: Int) {
        // idle advances the looper's clock by 500 ms, which takes the tap past the guard's window.
        idle(500)
        click(root, id)
    }

    fun tap(screen: Activity, id: Int) = tap(screen.window.decorView, id)

    /** Row [position] of [list], scrolled to and laid out as the screen shows it. */
    fun row(list: RecyclerView, position: Int): View {
        // Scrolling to the row and then measuring at an exact width of 1080 and a height of at
        // most 1920, followed by layout, creates the row's view holder; before layout there is
        // none to find.
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        // The view holder is looked up only after layout; a row outside the laid-out area still
        // has none, and the !! fails.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The content of the pop-up window shown last. */
    fun popup(): View = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView

    fun toastIs(message: String) = waitFor("toast $message") { ShadowToast.getTextOfLatestToast() == message }

    /** The dialog shown last, once it is a [type]. */
    fun latestDialog(type: Class<out Dialog>): Dialog {
        // The latest dialog must be of the given class, so a dialog shown earlier of the same kind
        // does not end the wait.
        waitFor("dialog ${type.simpleName}") { type.isInstance(ShadowDialog.getLatestDialog()) }
        return ShadowDialog.getLatestDialog()
    }

    /** The message dialog showing [message], once it shows (a loading dialog may have come after it). */
    fun textDialog(message: String): Dialog {
        var dialog: Dialog? = null
        waitFor("dialog $message") {
            // Searches every shown dialog from the newest back, not just the latest one, and
            // matches a MyTextDialog that is still showing with that exact message.
            dialog = ShadowDialog.getShownDialogs().lastOrNull {
                it is MyTextDialog && it.isShowing && text(it, R.id.tv_mytextdialog_desc) == message
            }
            dialog != null
        }
        return dialog!!
    }
}
