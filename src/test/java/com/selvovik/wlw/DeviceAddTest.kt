/*
 * Tests the ways a device gets added to an account. A machine code is typed on the input screen or
 * decoded by the scan screen, and the result page opened for it applies according to the device's
 * rule: a device password, an application the owner approves, an invitation already waiting, or no
 * owner yet, in which case the user becomes owner and chooses a join mode. Each test logs in as a
 * stub-server user, drives the screens, and then checks the outcome through the home list or
 * straight through the app's API, logging in as another user where the check needs one.
 */
package com.selvovik.wlw

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.selvovik.wlw.app.widget.dialog.AddOwnDialog
import com.selvovik.wlw.app.widget.dialog.AddRemberAduitDialog
import com.selvovik.wlw.app.widget.dialog.AddRemberPswdDialog
import com.selvovik.wlw.main.tab.HomeFragment
import com.selvovik.wlw.mvp.ui.activity.home.add.DeviceAddInputActivity
import com.selvovik.wlw.mvp.ui.activity.home.add.DeviceAddResultActivity
import com.selvovik.wlw.mvp.ui.activity.home.add.DeviceAddScanActivity
import com.selvovik.wlw.mvp.ui.activity.home.add.LoginScanActivity
import com.selvovik.wlw.mvp.ui.activity.home.add.OwnAuditActivity
import com.selvovik.wlw.mvp.ui.activity.news.InviteDetailsActivity
import com.selvovik.wlw.mvp.ui.activity.news.NewsSystemActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class DeviceAddTest : AppTest() {

    /**
     * True when the home list's data, rather than only its visible rows, holds the device.
     */
    private fun HomeFragment.shows(projectNum: String) = quickAdapter.data.any { it.projectNum == projectNum }

    /** Types a machine code on the input screen and confirms it. */
    private fun typeCode(projectNum: String) {
        // The input screen is built directly instead of being reached through the home tab; it
        // only needs the stored login.
        val input = Robolectric.buildActivity(DeviceAddInputActivity::class.java).setup().get()
        type(input, R.id.et_deviceaddinput_code, projectNum)
        click(input, R.id.tv_deviceaddinput_ok)
    }

    /** Types a machine code on the input screen and returns the result page it opens. */
    private fun query(projectNum: String): DeviceAddResultActivity {
        typeCode(projectNum)
        return next(DeviceAddResultActivity::class.java)
    }

    /**
     * Builds a QR result with only its text set and hands it to the screen's callback, as the
     * scanner would after a decode.
     */
    private fun scan(screen: DeviceAddScanActivity, text: String) =
        screen.barcodeResult(BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null))

    @Test
    fun addByCodeWithPasswordBindsAndShowsOnHome() {
        val home = openHome("13800000003")
        assertTrue(!home.shows("EPS230001"))
        // an unknown code shows the server's message and opens nothing
        typeCode("XX000000")
        toastIs("未查询到该设备，请检查机器码")
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

        val result = query("EPS230001")
        assertEquals("机器码：EPS230001", text(result, R.id.tv_deviceaddresult_code))
        // The wrong password is tried first and brings a toast; the second round, with the right
        // password, binds the device.
        for (pswd in listOf("123456", "666888")) {
            click(result, R.id.tv_deviceaddresult_ok)
            // Each round waits for a password dialog newer than the one already handled, since the
            // confirm button opens a new one.
            val dialog = latestDialog(AddRemberPswdDialog::class.java)
            dialog.findViewById<EditText>(R.id.ed_dialogaddremberpswd_input).setText(pswd)
            dialog.findViewById<TextView>(R.id.tv_dialogaddremberpswd_ok).performClick()
            if (pswd == "123456") toastIs("设备密码错误")
        }
        // Binding reloads the home list, which then includes the device, and the result page
        // finishes.
        waitFor("EPS230001 on the home tab") { home.shows("EPS230001") }
        assertTrue(result.isFinishing)
    }

    @Test
    fun ownerApprovalAppliesOnceAndTheOwnerGetsTheApplication() {
        loginAs("13800000003")
        val result = query("LSM230001")
        type(result, R.id.et_deviceaddresult_content, "申请加入立磨")
        click(result, R.id.tv_deviceaddresult_ok)
        latestDialog(AddRemberAduitDialog::class.java).findViewById<TextView>(R.id.tv_dialogaddremberaduit_ok).performClick()
        assertTrue(result.isFinishing)
        // a second application while the first is pending is refused
        click(query("LSM230001"), R.id.tv_deviceaddresult_ok)
        toastIs("您已提交过该设备的绑定申请，请等待审核")

        // Logging in as the owner switches the token, so the calls below read the owner's message
        // list.
        loginAs("13800000001")
        // Only the first page of 10 is read, and the application is picked out by the applicant
        // and the device named in it.
        val row = api().getNewsBindListNet(mapOf("pageNum" to body("1"), "pageSize" to body("10"))).toBlocking().first()
            .result!!.first { it.userName == "王访客" && it.msgContent!!.contains("立磨一号") }
        // The new application still has status 0, and its details hold the text that the applicant
        // typed.
        assertEquals(0, row.status)
        assertEquals("申请加入立磨", api().getNewsBindDetailsNet(mapOf("id" to body(row.id!!))).toBlocking().first().result!!.content)

        // ZSL230001 has invited 13800000004: code 211 shows the limit dialog, 去查看 opens that invitation to accept
        loginAs("13800000004")
        // This user has a waiting invitation to the device, so the result page shows a message
        // dialog instead of applying.
        click(query("ZSL230001"), R.id.tv_deviceaddresult_ok)
        click(textDialog("该设备已邀请您成为成员，请查看邀请"), R.id.tv_mytextdialog_confirm)
        val invite = next(InviteDetailsActivity::class.java)
        waitFor("invitation") { text(invite, R.id.tv_invitedetails_name) == "制砂楼一号" }
        click(invite, R.id.tv_invitedetails_agree)
        waitFor("accepted") { invite.findViewById<View>(R.id.ll_invitedetails_result).visibility == View.VISIBLE }
        // After the invitation is accepted, the device is in the user's list on the server; -1 is
        // the type value the home list is requested with.
        assertTrue(api().getHomeListNet(mapOf("type" to body("-1"))).toBlocking().first().result!!.any { it.projectNum == "ZSL230001" })
    }

    @Test
    fun noOwnerYetMakesTheUserOwnerWithTheChosenMode() {
        val home = openHome("13800000003")
        val result = query("SFL230001")
        click(result, R.id.tv_deviceaddresult_ok)
        latestDialog(AddOwnDialog::class.java).findViewById<TextView>(R.id.tv_dialogaddown_ok).performClick()
        val audit = next(OwnAuditActivity::class.java)
        click(audit, R.id.tv_ownaudit_ok)
        // Confirming without choosing a mode only shows this toast and leaves the screen open.
        assertEquals("请选择审核方式", ShadowToast.getTextOfLatestToast())
        // Mode 2 is the one that takes a password; the server records it as checkType 2 with that
        // code.
        click(audit, R.id.ll_ownaudit_type2)
        type(audit, R.id.et_ownaudit_pswd, "135790")
        click(audit, R.id.tv_ownaudit_ok)
        waitFor("SFL230001 on the home tab") { home.shows("SFL230001") }
        assertTrue(audit.isFinishing && result.isFinishing)
        // The new owner's device shows userStatus 1 in the home list.
        assertEquals(1, home.quickAdapter.data.first { it.projectNum == "SFL230001" }.userStatus)
        val mode = api().getOwnAuditInfoNet(mapOf("projectNum" to body("SFL230001"))).toBlocking().first().result!!
        assertEquals(2, mode.checkType)
        assertEquals("135790", mode.checkCode)
    }

    @Test
    fun scanningAMachineCodeOpensItsResultPage() {
        loginAs("13800000003")
        // no camera here: decoded texts go straight to the screen's own scan callback
        val screen = Robolectric.buildActivity(DeviceAddScanActivity::class.java).setup().get()
        scan(screen, "EPS230001")
        val result = next(DeviceAddResultActivity::class.java)
        assertEquals("机器码：EPS230001", text(result, R.id.tv_deviceaddresult_code))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun scanningAWebLoginCodeConfirmsThatLogin() {
        loginAs("13800000001")
        val screen = Robolectric.buildActivity(DeviceAddScanActivity::class.java).setup().get()
        // The decoded text is a web login link rather than a machine code, so the confirm screen
        // opens instead of a result page, and the server records no login until the user confirms.
        scan(screen, "https://web.example/login?random=r20240001&v=1")
        val confirm = next(LoginScanActivity::class.java)
        assertNull(server.webLoginUser("r20240001"))
        click(confirm, R.id.tv_loginscan_ok)
        waitFor("web login confirmed") { server.webLoginUser("r20240001") == "13800000001" }
    }

    @Test
    fun ownerChangesTheJoinModeFromSystemMessages() {
        loginAs("13800000001")
        // The owner's system messages include a prompt to set the join mode, which opens the same
        // audit screen as adding a device.
        val news = Robolectric.buildActivity(NewsSystemActivity::class.java).setup().get()
        val list = news.findViewById<RecyclerView>(R.id.rv_newssystem_list)
        var look: TextView? = null
        waitFor("system message to set the join mode") {
            // Only rows that have been laid out are searched, and the wait repeats until the list
            // has drawn a row with that button text.
            look = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_item_newssystem_look) }
                .firstOrNull { it.text.toString() == "前往设置" }
            look != null
        }
        look!!.performClick()
        val audit = next(OwnAuditActivity::class.java)
        // the current mode loads first; a choice made before its answer would be undone by it
        waitFor("current mode") { audit.checkType == 1 }
        click(audit, R.id.ll_ownaudit_type2)
        type(audit, R.id.et_ownaudit_pswd, "246810")
        click(audit, R.id.tv_ownaudit_ok)
        toastIs("设置成功")
        assertTrue(audit.isFinishing)
        // The new mode is read back from the server for the device that the message was about.
        val mode = api().getOwnAuditInfoNet(mapOf("projectNum" to body("LSM230001"))).toBlocking().first().result!!
        assertEquals(2, mode.checkType)
        assertEquals("246810", mode.checkCode)
    }
}
