/*
 * Covers the message tab: unread counts per kind, bind applications, invitations, alarms and
 * system messages, and how leaving each list clears its unread count on the server. Tests reach
 * the lists through newsTab or a dialog, and use started or next for the screens they open. Counts
 * are read back through unread, which picks one numeric kind out of getNewsInfoNet. The tests use
 * 1 for bind applications, 2 for invitations, 3 for alarms and 4 for system messages. Each list is
 * destroyed before its count is checked, and the count is then waited on until it reaches zero.
 */
package com.selvovik.wlw

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.selvovik.wlw.adapter.HomeAdapter
import com.selvovik.wlw.adapter.NewsWarnAdapter
import com.selvovik.wlw.app.widget.dialog.InviteNumberDialog
import com.selvovik.wlw.app.widget.dialog.MyTextDialog
import com.selvovik.wlw.mvp.ui.activity.Main2Activity
import com.selvovik.wlw.mvp.ui.activity.details.FlourmillDetailsActivity
import com.selvovik.wlw.mvp.ui.activity.details.SandmakingDetailsActivity
import com.selvovik.wlw.mvp.ui.activity.news.BindDetailsActivity
import com.selvovik.wlw.mvp.ui.activity.news.InviteDetailsActivity
import com.selvovik.wlw.mvp.ui.activity.news.NewsBindActivity
import com.selvovik.wlw.mvp.ui.activity.news.NewsInviteActivity
import com.selvovik.wlw.mvp.ui.activity.news.NewsSystemActivity
import com.selvovik.wlw.mvp.ui.activity.news.NewsWarnActivity
import com.selvovik.wlw.mvp.ui.activity.news.WarnDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class NewsTest : AppTest() {

    /** Main2Activity of [phone], switched to its message tab. */
    private fun newsTab(phone: String): ActivityController<Main2Activity> {
        // Logs in first so the tab loads this account's messages. The controller is returned so
        // tests can pause and resume the activity.
        loginAs(phone)
        val main = Robolectric.buildActivity(Main2Activity::class.java).setup()
        main.get().findViewById<View>(R.id.ll_main2_news).performClick()
        return main
    }

    /**
     * Counts rows from the adapter's data, not from views, so rows not yet laid out are still
     * counted.
     */
    private fun rows(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<*, *>).data.size

    /**
     * first throws if the server's list lacks the kind, so the test fails instead of reading zero.
     */
    private fun unread(type: Int) = api().getNewsInfoNet().toBlocking().first().result!!.first { it.type == type }.unreadCount

    @Test
    fun messageTabCountsUnreadAndLeavingAKindClearsIt() {
        val main = newsTab("13800000001")
        val tab = main.get()
        // The system badge becoming visible marks that the counts have loaded; the other badges
        // are read after it.
        waitFor("unread counts") { tab.findViewById<View>(R.id.tv_news_systemnum).visibility == View.VISIBLE }
        assertEquals("1", text(tab, R.id.tv_news_bindnum))
        // A kind with no unread items hides its badge instead of showing 0.
        assertEquals(View.GONE, tab.findViewById<View>(R.id.tv_news_invitenum).visibility)
        assertEquals("3", text(tab, R.id.tv_news_warnnum))
        assertEquals("2", text(tab, R.id.tv_news_systemnum))
        tab.findViewById<View>(R.id.ll_news_system).performClick()
        // The tab is paused while the system list is open, so the resume() below gives it the
        // chance to reload its counts.
        main.pause()
        val system = started(NewsSystemActivity::class.java)
        waitFor("system messages") { rows(system.get().findViewById<RecyclerView>(R.id.rv_newssystem_list)) == 2 }
        system.pause().stop().destroy()
        waitFor("system messages read") { unread(4) == 0 }
        main.resume()
        waitFor("system count gone") { tab.findViewById<View>(R.id.tv_news_systemnum).visibility == View.GONE }
        // Other kinds keep their counts after the system messages are cleared.
        assertEquals("3", text(tab, R.id.tv_news_warnnum))
    }

    @Test
    fun ownerAgreesToABindApplicationAndTheApplicantSeesTheDevice() {
        newsTab("13800000001").get().findViewById<View>(R.id.ll_news_bind).performClick()
        val list = started(NewsBindActivity::class.java)
        val rv = list.get().findViewById<RecyclerView>(R.id.rv_newsbind_list)
        waitFor("applications") { rows(rv) == 1 }
        // The one pending application shows the applicant and the unbound state.
        assertEquals("赵新", text(row(rv, 0), R.id.tv_item_newsbind_name))
        assertEquals("未绑定", text(row(rv, 0), R.id.tv_item_newsbind_state))
        row(rv, 0).performClick()
        val details = next(BindDetailsActivity::class.java)
        waitFor("application") { text(details, R.id.tv_binddetails_applypeople) == "赵新" }
        details.findViewById<View>(R.id.tv_binddetails_agree).performClick()
        // Agreeing brings up a MyTextDialog, and the list behind it reloads to the bound state
        // without that dialog being closed.
        latestDialog(MyTextDialog::class.java)
        waitFor("list reloaded") { text(row(rv, 0), R.id.tv_item_newsbind_state) == "已绑定" }
        list.pause().stop().destroy()
        waitFor("applications read") { unread(1) == 0 }
        // The applicant's own home tab now lists the newly bound device.
        val home = openHome("13800000004")
        waitFor("applicant's device") { home.quickAdapter.data.any { it.projectNum == "LSM230001" } }
    }

    @Test
    fun inviteeAcceptsAnInvitationAndTheDeviceJoinsTheHomeTab() {
        loginAs("13800000004")
        val main = Robolectric.buildActivity(Main2Activity::class.java).setup().get()
        val devices = main.findViewById<RecyclerView>(R.id.rv_home_list).adapter as HomeAdapter
        // getShownDialogs is searched rather than the latest dialog, because another dialog may be
        // shown after the invitation notice.
        waitFor("pending invitations notice") { ShadowDialog.getShownDialogs().any { it is InviteNumberDialog } }
        ShadowDialog.getShownDialogs().first { it is InviteNumberDialog }.findViewById<View>(R.id.tv_dialoginvitenumber_ok).performClick()
        val list = started(NewsInviteActivity::class.java)
        val rv = list.get().findViewById<RecyclerView>(R.id.rv_newsinvite_list)
        waitFor("pending invitations") { rows(rv) == 1 }
        assertEquals("待处理", text(row(rv, 0), R.id.tv_item_newsinvite_status))
        row(rv, 0).performClick()
        val details = next(InviteDetailsActivity::class.java)
        waitFor("invitation") { text(details, R.id.tv_invitedetails_name) == "制砂楼一号" }
        details.findViewById<View>(R.id.tv_invitedetails_agree).performClick()
        waitFor("answered") { details.findViewById<View>(R.id.ll_invitedetails_result).visibility == View.VISIBLE }
        // Once answered, the pending tab empties; tab index 1 then shows agreed invitations.
        waitFor("pending list empty") { list.get().findViewById<View>(R.id.ll_empty_all).visibility == View.VISIBLE }
        list.get().findViewById<TabLayout>(R.id.tl_newsinvite_status).getTabAt(1)!!.select()
        // The list view is hidden while empty, so the wait checks its visibility as well as the
        // row count.
        waitFor("agreed invitations") { rv.visibility == View.VISIBLE && rows(rv) == 1 }
        assertEquals("已同意", text(row(rv, 0), R.id.tv_item_newsinvite_status))
        // devices is the home adapter captured before the list was opened, so this shows the home
        // list updating by itself.
        waitFor("device on the home tab") { devices.data.any { it.projectNum == "ZSL230001" } }
        list.pause().stop().destroy()
        waitFor("invitations read") { unread(2) == 0 }
    }

    @Test
    fun alarmsOfAllDevicesOpenTheirDetails() {
        newsTab("13800000001").get().findViewById<View>(R.id.ll_news_warn).performClick()
        val list = started(NewsWarnActivity::class.java)
        val rv = list.get().findViewById<RecyclerView>(R.id.rv_devicewarn_list)
        val alarms = rv.adapter as NewsWarnAdapter
        waitFor("alarms") { alarms.data.size == 3 }
        // Alarms from every device are listed, with one device appearing twice.
        assertEquals(listOf("制砂楼一号", "颚破站一号", "制砂楼一号"), alarms.data.map { it.projectName })
        row(rv, 0).performClick()
        // The details screen receives the alarm's id as newsId, and the row's unread mark is
        // hidden at once.
        assertEquals(alarms.data[0].id, startedIntent(WarnDetailsActivity::class.java).getStringExtra("newsId"))
        assertEquals(View.GONE, row(rv, 0).findViewById<View>(R.id.iv_item_newswarn_isread).visibility)
        list.pause().stop().destroy()
        waitFor("alarms read") { unread(3) == 0 }
    }

    @Test
    fun systemMessageOfADeviceOpensItsDetails() {
        // the owner's message that leads to the audit settings: DeviceAddTest.ownerChangesTheJoinModeFromSystemMessages
        newsTab("13800000002").get().findViewById<View>(R.id.ll_news_system).performClick()
        // The first system message links to a device, and the look button opens its details with
        // that projectNum.
        val rv = next(NewsSystemActivity::class.java).findViewById<RecyclerView>(R.id.rv_newssystem_list)
        waitFor("system messages") { rows(rv) > 0 }
        click(row(rv, 0), R.id.tv_item_newssystem_look)
        assertEquals("ZSL230001", startedIntent(SandmakingDetailsActivity::class.java).getStringExtra("projectNum"))
    }

    @Test
    fun auditSettingsMessageFollowsTheCallersRoleOnTheDevice() {
        loginAs("13800000001")
        // The owner agrees to the first bind application and then transfers the device to another
        // user, so it is no longer the owner when its messages are read.
        val application = api().getNewsBindListNet(mapOf("pageNum" to body("1"), "pageSize" to body("10"))).toBlocking().first().result!![0].id!!
        api().setBindAduitNet(mapOf("id" to body(application), "status" to body("1"))).toBlocking().first()
        api().setMemberTransferNet(mapOf("projectNum" to body("LSM230001"), "userId" to body("u4"))).toBlocking().first()
        newsTab("13800000001").get().findViewById<View>(R.id.ll_news_system).performClick()
        val rv = next(NewsSystemActivity::class.java).findViewById<RecyclerView>(R.id.rv_newssystem_list)
        waitFor("system messages") { rows(rv) == 2 }
        // no longer the owner: a notice, then the device details instead of the audit settings
        click(row(rv, 0), R.id.tv_item_newssystem_look)
        assertEquals("当前不是机主身份，暂不可设置", ShadowToast.getTextOfLatestToast())
        // The details screen opens in place of the audit settings; only the fact that it started
        // is checked.
        startedIntent(FlourmillDetailsActivity::class.java)
        // removed from the device by its new owner: only a notice
        loginAs("13800000004")
        // Logged in as the new owner, this removes the former owner from the device, which adds a
        // third system message.
        api().setMemberDeleteNet(mapOf("projectNum" to body("LSM230001"), "userId" to body("u1"))).toBlocking().first()
        newsTab("13800000001").get().findViewById<View>(R.id.ll_news_system).performClick()
        val again = next(NewsSystemActivity::class.java).findViewById<RecyclerView>(R.id.rv_newssystem_list)
        waitFor("system messages") { rows(again) == 3 }
        // Row 1 is the audit-settings message. With no binding left, only the toast appears and no
        // activity starts.
        click(row(again, 1), R.id.tv_item_newssystem_look)
        assertEquals("该设备号与您暂无绑定，请先进行绑定~", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
