/*
 * Drives the app under Robolectric from SplashActivity through every screen it opens, and prints
 * the visible texts of each screen and dialog. start calls launch twice, the second time after
 * loginAs, so both start paths are shown. launch builds the first screen and then polls: it clicks
 * agree and cancel on each new dialog, builds the next activity the app started, and prints it
 * through show, which flattens the view tree with texts.
 */
package com.selvovik.wlw

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selvovik.wlw.app.utils.DataCacheUtils
import com.selvovik.wlw.mvp.ui.activity.SplashActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Starts the app from its launcher under Robolectric against the server replacement and prints each screen it
 * reaches with its visible texts: a first start (protocol agreed, update declined) ends at the login screen; a
 * start after the user 13800000001 logged in ends at the main tabs. Run: see README ("Start the app").
 */
class StartApp : AppTest() {

    @Test
    fun start() {
        println("server replacement at ${server.baseUrl()}")
        println("--- first start")
        launch()
        println("--- start after 13800000001 logged in")
        loginAs("13800000001")
        launch()
    }

    private fun launch() {
        var screen: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var dialog: Dialog? = null
        show(screen)
        // The loop never stops early: 50 rounds with 100 ms of sleep each give the app about five
        // seconds to reach its last screen.
        for (step in 0 until 50) {
            waitFor("the app") { true }
            Thread.sleep(100)
            val latest = ShadowDialog.getLatestDialog()
            // Comparing with the last handled dialog keeps one dialog from being printed and
            // clicked again on every round.
            if (latest != null && latest !== dialog && latest.isShowing) {
                dialog = latest
                println("  dialog: " + texts(latest.window!!.decorView))
                // the app asks: agree to the protocol, and decline the update
                listOf(R.id.tv_dialogapppolicy_agree, R.id.tv_myversiondialog_cancel)
                    .mapNotNull { latest.findViewById<View>(it) }.forEach { it.performClick() }
            }
            // nextStartedActivity removes the intent it returns, so each started activity is built
            // only once; when there is none, the round ends here.
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: continue
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            screen = Robolectric.buildActivity(type, intent).setup().get()
            show(screen)
        }
        if (DataCacheUtils.getAppIsFirst()) println("(the protocol was not agreed)")
    }

    private fun show(screen: Activity) {
        waitFor("the screen") { true }
        println("screen ${screen.javaClass.simpleName}: " + texts(screen.window.decorView))
    }

    /**
     * A hidden view drops its whole subtree, and blank texts are dropped; buttons and edit fields
     * are TextViews, so their texts are listed too.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString().trim()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
