/*
 * Drives the splash screen through its three launch outcomes: agreeing to the first-start policy
 * dialog and ending on SMS login, rejecting it and closing, and reaching the main tabs with a
 * stored login. Each test builds SplashActivity under Robolectric and works through dialogs that
 * only ShadowDialog can reach. The version check answers asynchronously, so waitFor polls until
 * its dialog appears, and next is then called with each expected activity class in the order the
 * screens open.
 */
package com.selvovik.wlw

import android.widget.TextView
import com.selvovik.wlw.app.utils.DataCacheUtils
import com.selvovik.wlw.mvp.ui.activity.Main2Activity
import com.selvovik.wlw.mvp.ui.activity.SplashActivity
import com.selvovik.wlw.mvp.ui.activity.login.LoginActivity
import com.selvovik.wlw.mvp.ui.activity.login.LoginOneKeyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class LaunchTest : AppTest() {

    @Test
    fun firstStartAgreesThenReachesLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(R.id.tv_dialogapppolicy_agree).performClick()
        // the server replacement offers 1.0.1 over the app's 1.0.0: the update dialog shows, cancel goes on
        waitFor("update dialog") { ShadowDialog.getLatestDialog() != dialog }
        // Read only after the wait, because until then getLatestDialog still returns the policy
        // dialog.
        val update = ShadowDialog.getLatestDialog()
        assertEquals("V1.0.1", update.findViewById<TextView>(R.id.tv_myversiondialog_code).text.toString())
        update.findViewById<TextView>(R.id.tv_myversiondialog_cancel).performClick()
        // no token: one-key login, whose sign-in stand-in has no usable environment here, falls back to SMS login
        next(LoginOneKeyActivity::class.java)
        next(LoginActivity::class.java)
        // The splash has called finish after starting login, so it does not stay behind the login
        // screens.
        assertTrue(splash.isFinishing)
        // Agreeing ends the first start; the reject test checks that the flag is left alone.
        assertFalse(DataCacheUtils.getAppIsFirst())
    }

    @Test
    fun rejectingTheProtocolClosesTheApp() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Reject is clicked with no wait, since the policy dialog is already showing when setup()
        // returns.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_dialogapppolicy_reject).performClick()
        assertTrue(splash.isFinishing)
        // The first-start flag stays true, unlike after agreeing.
        assertTrue(DataCacheUtils.getAppIsFirst())
    }

    @Test
    fun loggedInUserReachesTheMainTabs() {
        loginAs("13800000001")
        // Clearing the flag skips the policy dialog, so the first dialog to appear is the update
        // prompt.
        DataCacheUtils.setAppIsFirst(false)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // This wait is for any dialog at all, because none is shown until the version check
        // answers.
        waitFor("update dialog") { ShadowDialog.getLatestDialog() != null }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_myversiondialog_cancel).performClick()
        next(Main2Activity::class.java)
    }
}
