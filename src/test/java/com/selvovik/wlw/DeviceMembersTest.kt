/*
 * Drives the device screens of a logged-in owner: the member list reached from a sandmaking
 * details screen, the invite flow opened from a flourmill's more menu, and the alarm list. Each
 * test taps through the UI and waits on adapter data or view text. Where a result belongs to
 * another account, the test logs in as that account and asks the API directly. It then logs back
 * in as the owner before returning to the screens.
 */
package com.selvovik.wlw

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.selvovik.wlw.mvp.ui.activity.details.FlourmillDetailsActivity
import com.selvovik.wlw.mvp.ui.activity.details.SandmakingDetailsActivity
import com.selvovik.wlw.mvp.ui.activity.home.DeviceInviteActivity
import com.selvovik.wlw.mvp.ui.activity.home.DeviceInviteRecordActivity
import com.selvovik.wlw.mvp.ui.activity.home.DeviceMemberActivity
import com.selvovik.wlw.mvp.ui.activity.home.DeviceWarnActivity
import com.selvovik.wlw.mvp.ui.activity.news.BindDetailsActivity
import com.selvovik.wlw.mvp.ui.activity.news.WarnDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class DeviceMembersTest : DeviceScreenTest() {

    @Test
    fun ownerPromotesRemovesAndHandsTheDeviceOver() {
        // Opens ZSL230001 as its owner. The member row and the handover check at the end both act
        // on this same details screen.
        val details = openDetails("13800000001", "ZSL230001", SandmakingDetailsActivity::class.java)
        details.findViewById<View>(R.id.tv_devicedetails_member).performClick()
        val members = next(DeviceMemberActivity::class.java)
        // Rows are tapped by position, so all three members must be loaded first; the indexes
        // below count in this order.
        waitFor("members") { members.mQuickAdapter.data.size == 3 }
        val list = members.findViewById<RecyclerView>(R.id.rv_devicemember_list)
        // the visitor 王访客 becomes an admin
        row(list, 2).performClick()
        click(ShadowDialog.getLatestDialog(), R.id.tv_dialogremberdeal_level)
        // After the promotion the third member's status equals the second's, and the owner's
        // status stays first.
        waitFor("promoted") { members.mQuickAdapter.data.map { it.userStatus } == listOf(1, 2, 2) }
        // 李师傅 is removed
        row(list, 1).performClick()
        // Delete opens a second confirm dialog. Each click takes the latest dialog, so the two
        // clicks must come in this order.
        click(ShadowDialog.getLatestDialog(), R.id.tv_dialogremberdeal_delete)
        click(ShadowDialog.getLatestDialog(), R.id.tv_mytextdialog_confirm)
        waitFor("removed") { members.mQuickAdapter.data.map { it.userName } == listOf("张工", "王访客") }
        // the device goes to 王访客: the details reload with the old owner as a visitor
        row(list, 1).performClick()
        click(ShadowDialog.getLatestDialog(), R.id.tv_dialogremberdeal_transfer)
        click(ShadowDialog.getLatestDialog(), R.id.tv_mytextdialog_confirm)
        // Waits on the details screen, which stays open under the member list, rather than on the
        // member list itself.
        waitFor("handed over") { details.deviceBean!!.userStatus == 3 }
        assertTrue(members.isFinishing)
        // After the handover, the more menu of the details screen no longer shows the invite
        // entry.
        assertEquals(View.GONE, details.more().findViewById<View>(R.id.tv_dialogdevicemore_invite).visibility)
    }

    @Test
    fun ownerInvitesByPhoneThenWithdrawsTheInvite() {
        val details = openDetails("13800000001", "LSM230001", FlourmillDetailsActivity::class.java)
        click(details.more(), R.id.tv_dialogdevicemore_invite)
        val invite = next(DeviceInviteActivity::class.java)
        assertEquals("机器码：LSM230001", text(invite, R.id.tv_deviceinvite_code))
        invite.findViewById<EditText>(R.id.et_deviceinvite_phone).setText("13800000003")
        // The first invite uses setText and performClick. The same number is then sent again
        // through type and tap to get the already-invited toast.
        invite.findViewById<View>(R.id.tv_deviceinvite_ok).performClick()
        toastIs("邀请已发送")
        type(invite, R.id.et_deviceinvite_phone, "13800000003")
        tap(invite, R.id.tv_deviceinvite_ok)
        toastIs("已邀请该手机号，请等待对方处理")
        // 13800000004 has applied to bind LSM230001: code 211 shows the limit dialog, 去查看 opens that application
        type(invite, R.id.et_deviceinvite_phone, "13800000004")
        tap(invite, R.id.tv_deviceinvite_ok)
        // The dialog is found by its message, and its confirm button is the one that opens the
        // application.
        click(textDialog("该用户已申请绑定该设备，请查看申请"), R.id.tv_mytextdialog_confirm)
        val application = next(BindDetailsActivity::class.java)
        waitFor("application") { text(application, R.id.tv_binddetails_applypeople) == "赵新" }
        click(application, R.id.tv_binddetails_agree)
        // Agreeing ends with a text dialog whose message is checked, not with a toast.
        textDialog("操作成功")
        loginAs("13800000004")
        // Logged in as the applicant, the home list asked for directly with type -1 must now
        // contain the device.
        assertTrue(api().getHomeListNet(mapOf("type" to body("-1"))).toBlocking().first().result!!.any { it.projectNum == "LSM230001" })
        // the invitee has it among the pending invites
        loginAs("13800000003")
        val inbox = api().getNewsInviteListNet(
            mapOf("status" to body("0"), "pageNum" to body("1"), "pageSize" to body("10"))).toBlocking().first().result!!
        assertEquals("张工邀请您成为设备“立磨一号”的访客", inbox[0].msgContent)
        // Switches back to the owner before the screens are touched again, since the API calls
        // above ran under other accounts.
        loginAs("13800000001")
        tap(invite, R.id.tv_deviceinvite_record)
        val records = next(DeviceInviteRecordActivity::class.java)
        waitFor("records") { records.mQuickAdapter.data.isNotEmpty() }
        assertEquals("13800000003", records.mQuickAdapter.data[0].phone)
        // The withdraw button sits inside the first record row, so the click goes to that child
        // rather than to the row.
        click(row(records.findViewById(R.id.rv_deviceinviterecord_list), 0), R.id.tv_item_deviceinviterecorde_withdraw)
        click(ShadowDialog.getLatestDialog(), R.id.tv_mytextdialog_confirm)
        // Withdrawing closes the record screen, and the toast is read only after that.
        waitFor("withdrawn") { records.isFinishing }
        assertEquals("撤回成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun deviceAlarmsLeadToTheAlarmDetail() {
        val details = openDetails("13800000001", "ZSL230001", SandmakingDetailsActivity::class.java)
        details.findViewById<View>(R.id.tv_devicedetails_warn).performClick()
        val warns = next(DeviceWarnActivity::class.java)
        // Two alarms exist for this device. The first row's detail is then checked field by field.
        waitFor("alarms") { warns.mQuickAdapter.data.size == 2 }
        row(warns.findViewById(R.id.rv_devicewarn_list), 0).performClick()
        val warn = next(WarnDetailsActivity::class.java)
        waitFor("alarm detail") { text(warn, R.id.tv_warndetails_content).isNotEmpty() }
        assertEquals("圆锥破碎机：主电机电流过高（335A），请检查负载", text(warn, R.id.tv_warndetails_content))
        assertEquals("制砂楼一号", text(warn, R.id.tv_warndetails_name))
        assertEquals("机器码：ZSL230001", text(warn, R.id.tv_warndetails_code))
        assertEquals("圆锥破碎机", text(warn, R.id.tv_warndetails_device))
    }
}
