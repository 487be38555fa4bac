/*
 * Tests the device details screens that are reached from the home tab. DeviceScreenTest adds
 * helpers that tap a device row, build the details screen that the app starts, give it window
 * focus, and wait until both its device data and its line data have loaded; the tests then check
 * each kind's lists and charts, the model frames saved to app storage and turned by dragging, the
 * periodic refresh, the more menu for each role, deleting and the QR card. The sandmaking,
 * flourmill, moving jaw and moving screening screens all share BaseDetailsActivity, so one helper
 * serves every kind.
 */
package com.selvovik.wlw

import android.Manifest
import android.app.Dialog
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.charts.RadarChart
import com.selvovik.wlw.adapter.DeviceTotalParamAdapter
import com.selvovik.wlw.app.utils.PrefUtils
import com.selvovik.wlw.app.utils.RouteUtils
import com.selvovik.wlw.main.tab.HomeFragment
import com.selvovik.wlw.mvp.ui.activity.details.BaseDetailsActivity
import com.selvovik.wlw.mvp.ui.activity.details.FlourmillDetailsActivity
import com.selvovik.wlw.mvp.ui.activity.details.MovingjawDetailsActivity
import com.selvovik.wlw.mvp.ui.activity.details.MovingscreeningDetailsActivity
import com.selvovik.wlw.mvp.ui.activity.details.SandmakingDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The device screens' tests: the details screen is reached from the home tab as a user does. */
abstract class DeviceScreenTest : AppTest() {

    /** Taps the device [projectNum] on the home tab; returns its details screen once loaded. */
    fun <T : BaseDetailsActivity> tapDevice(home: HomeFragment, projectNum: String, type: Class<T>): T {
        // The position in the adapter's data is the position in the list, which row then scrolls
        // to and lays out.
        val position = home.quickAdapter.data.indexOfFirst { it.projectNum == projectNum }
        row(home.requireView().findViewById(R.id.rv_home_list), position).performClick()
        // as Android does for the screen in front, its window gets the focus (it refreshes only while it has it)
        val details = started(type).windowFocusChanged(true).get()
        // Both deviceBean and linkBean come from separate answers, and checks on either part need
        // both to be in.
        waitFor("details of $projectNum") { details.deviceBean != null && details.linkBean != null }
        return details
    }

    fun <T : BaseDetailsActivity> openDetails(phone: String, projectNum: String, type: Class<T>) =
        tapDevice(openHome(phone), projectNum, type)

    /** Opens the more menu of the details screen. */
    fun BaseDetailsActivity.more(): Dialog {
        findViewById<View>(R.id.tv_devicedetails_more).performClick()
        // The menu opens as a dialog, so the latest dialog is the menu itself.
        return ShadowDialog.getLatestDialog()
    }
}

class DeviceDetailsTest : DeviceScreenTest() {

    /** Today's line has a point for every hour so far, all on the chart's fixed 0-24 axis. */
    private fun BaseDetailsActivity.runHoursInsideTheChart() = insideTheAxis(findViewById(R.id.lc_devicedetails_line))

    @Test
    fun sandmakingShowsLiveDataChartsAndModelDownloadedOnce() {
        val details = openDetails("13800000001", "ZSL230001", SandmakingDetailsActivity::class.java)
        assertEquals("制砂楼一号", text(details, R.id.tv_devicedetails_name))
        assertEquals("一号车间", text(details, R.id.tv_devicedetails_remark))
        assertEquals("运行中", text(details, R.id.tv_devicedetails_status))
        assertTrue(details.mQuickAdapterTotalParam.data.any { it.title == "进料方式" && it.value == "自动进料" })
        // Three bars, belt states in list order, and a pie with four slices; these are the values
        // the stub server holds for this device.
        assertEquals(3, details.mQuickAdapterTotalBar.data.size)
        assertEquals(listOf("开启", "开启", "关闭"), details.mQuickAdapterBeltStatus.data.map { it.value })
        assertEquals(4, details.findViewById<PieChart>(R.id.pc_sandmakingdetails_pie).data.getDataSetByIndex(0).entryCount)
        assertTrue(details.runHoursInsideTheChart())
        assertEquals(listOf("破碎线", "筛分线"), details.mQuickAdapterLink.data.map { it.linkName })
        assertEquals(listOf("圆锥破碎机", "立轴冲击破"), details.mQuickAdapterMachine.data)
        assertEquals(listOf("功率", "主电机电流", "处理量"), details.mQuickAdapterParam.data.map { it.key })
        // Tapping the second line row replaces the machine list with that line's machines.
        row(details.findViewById(R.id.rv_devicedetails_link), 1).performClick()
        waitFor("second link") { details.mQuickAdapterMachine.data == listOf("振动筛") }
        // the 12 model frames come down into filesDir/zhishalou and ModelingImageUtil turns them
        val folder = File(RuntimeEnvironment.getApplication().filesDir, "zhishalou")
        // The stored setting under the folder's name appears once the frames have been saved, so
        // its presence marks the end of the download.
        waitFor("model frames") { PrefUtils.getInstance(details).getString("zhishalou") != null }
        assertEquals(12, folder.listFiles()!!.size)
        // A second of looper time lets the screen load the saved frames into an animation on the
        // model view.
        idle(1000)
        val model = details.findViewById<ImageView>(R.id.iv_devicedetails_model)
        assertTrue(model.drawable is AnimationDrawable)
        // every move of a drag turns a frame, also after a turn past either end of the 12
        var x = 500f
        // The drag starts at x = 500; each move below shifts x by one pixel from wherever the last
        // move left it.
        model.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 0f, 0))
        fun turns(dx: Float): Boolean {
            val before = (model.drawable as? BitmapDrawable)?.bitmap
            x += dx
            model.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, 0f, 0))
            // Compared by identity: a move counts as a turn only when the view holds a different
            // bitmap object than before.
            return (model.drawable as BitmapDrawable).bitmap !== before
        }
        // Twelve moves to the left change the frame every time, which wraps once past the end of
        // the 12 frames, and one move back to the right still turns.
        assertTrue((1..12).all { turns(-1f) } && turns(1f))
        // Eleven moves to the right and then one to the left also turn every time, so the turn
        // past the other end works as well.
        assertTrue((1..11).all { turns(1f) } && turns(-1f))
        // refreshed while open: a remark changed elsewhere shows after the refresh interval
        api().setDeviceRemarkEditNet(mapOf("projectNum" to body("ZSL230001"), "remark" to body("二号车间"))).toBlocking().first()
        // The remark is changed on the server outside the screen; 30 seconds of looper time lets
        // the screen's periodic refresh run.
        idle(30000)
        waitFor("refresh") { text(details, R.id.tv_devicedetails_remark) == "二号车间" }
        // opened again, the frames on disk are used as they are
        folder.listFiles()!!.forEach { it.setLastModified(0) }
        // The reopened screen uses the same intent, so it is the same device, with the frames
        // already in place.
        val again = Robolectric.buildActivity(SandmakingDetailsActivity::class.java, details.intent).setup().get()
        waitFor("details again") { again.deviceBean != null }
        assertTrue(folder.listFiles()!!.all { it.lastModified() == 0L })
        assertTrue(again.findViewById<ImageView>(R.id.iv_devicedetails_model).drawable is AnimationDrawable)
    }

    @Test
    fun flourmillMovingjawAndMovingscreeningShowTheirKindsData() {
        // 13800000001 first becomes the owner of SFL230001, which has none yet
        loginAs("13800000001")
        // checkType 1 makes this user owner of the device, which has no owner yet, before the home
        // list is loaded, so that the device appears in it.
        api().setDeviceAddNet(mapOf("projectNum" to body("SFL230001"), "checkType" to body("1"))).toBlocking().first()
        val home = openHome("13800000001")

        val mill = tapDevice(home, "LSM230001", FlourmillDetailsActivity::class.java)
        assertEquals("立磨一号", text(mill, R.id.tv_devicedetails_name))
        assertEquals(5, mill.findViewById<RadarChart>(R.id.rc_flourmilldetails_radar).data.getDataSetByIndex(0).entryCount)
        // Each table row's title and parameter name are joined, so both parts are checked in a
        // single string.
        assertEquals(listOf("主磨机主电机电流", "主磨机磨盘转速", "选粉机转速"), mill.mQuickAdapterTable.data.map { it.title + it.paramName })
        assertEquals(listOf("主磨机", "选粉机"), mill.mQuickAdapterMachine.data)
        // The flourmill has no belt section, so that area is hidden.
        assertEquals(View.GONE, mill.findViewById<View>(R.id.ll_devicedetails_belt).visibility)

        // an admin: the more menu has no audit item
        val jaw = tapDevice(home, "EPS230001", MovingjawDetailsActivity::class.java)
        assertEquals("颚破站一号", text(jaw, R.id.tv_devicedetails_name))
        assertTrue(jaw.mQuickAdapterTotalParam is DeviceTotalParamAdapter)
        assertTrue(jaw.mQuickAdapterTotalParam.data.any { it.title == "液压油温度" })
        waitFor("model frames") { PrefUtils.getInstance(jaw).getString("eshilvdaizhan") != null }
        // The moving jaw's model comes as 8 frames in its own folder, unlike the 12 of the
        // sandmaking model.
        assertEquals(8, File(RuntimeEnvironment.getApplication().filesDir, "eshilvdaizhan").listFiles()!!.size)
        val menu = jaw.more()
        assertEquals(View.VISIBLE, menu.findViewById<View>(R.id.tv_dialogdevicemore_invite).visibility)
        // As an admin this user sees the invite item but not the audit item.
        assertEquals(View.GONE, menu.findViewById<View>(R.id.tv_dialogdevicemore_aduit).visibility)

        val screen = tapDevice(home, "SFL230001", MovingscreeningDetailsActivity::class.java)
        assertEquals("筛分站一号", text(screen, R.id.tv_devicedetails_name))
        assertEquals(listOf("主皮带", "侧皮带"), screen.mQuickAdapterBeltBar.data.map { it.key })
        // The moving screening screen shows belt bars but hides the bar section that the
        // sandmaking screen fills.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ll_devicedetails_bar).visibility)
        assertEquals(listOf("振幅", "频率"), screen.mQuickAdapterParam.data.map { it.key })
        assertTrue(listOf(mill, jaw, screen).all { it.runHoursInsideTheChart() })
        // a node of no known kind opens nothing
        RouteUtils.toDeviceDetailsPage(screen, "ZSL230001", "unknown")
        assertEquals("暂未查询到该设备", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun visitorEditsTheRemarkButSeesNoInviteOrAudit() {
        // A visitor opens the same device that the owner has; the more menu hides both invite and
        // audit.
        val details = openDetails("13800000003", "ZSL230001", SandmakingDetailsActivity::class.java)
        val menu = details.more()
        assertEquals(View.GONE, menu.findViewById<View>(R.id.tv_dialogdevicemore_invite).visibility)
        assertEquals(View.GONE, menu.findViewById<View>(R.id.tv_dialogdevicemore_aduit).visibility)
        // Editing the remark opens another dialog, and confirming it updates the screen, shows a
        // toast and saves the remark on the server.
        click(menu, R.id.tv_dialogdevicemore_edit)
        val remark = ShadowDialog.getLatestDialog()
        remark.findViewById<EditText>(R.id.et_dialogdeviceremark_nick).setText("我的制砂楼")
        click(remark, R.id.tv_dialogdeviceremark_confirm)
        waitFor("remark saved") { text(details, R.id.tv_devicedetails_remark) == "我的制砂楼" }
        assertEquals("备注修改成功", ShadowToast.getTextOfLatestToast())
        // Read back through the API as the same user, the remark is the one saved here.
        val saved = api().getDeviceDetailsNet(mapOf("projectNum" to body("ZSL230001")))
        assertEquals("我的制砂楼", saved.toBlocking().first().result!!.remark)
    }

    @Test
    fun ownerDeletesALoneDeviceButNotOneWithMembers() {
        val home = openHome("13800000001")
        // members remain: the server's 204 message shows and nothing changes
        val shared = tapDevice(home, "ZSL230001", SandmakingDetailsActivity::class.java)
        // Delete asks for confirmation first; the server then refuses while the device has other
        // members, and the screen stays open.
        click(shared.more(), R.id.tv_dialogdevicemore_delete)
        click(ShadowDialog.getLatestDialog(), R.id.tv_mytextdialog_confirm)
        textDialog("该设备还有其他成员，请先转让机主或移除所有成员后再删除")
        assertFalse(shared.isFinishing)
        // the owner alone: deleted, the home list reloads without it
        val alone = tapDevice(home, "LSM230001", FlourmillDetailsActivity::class.java)
        click(alone.more(), R.id.tv_dialogdevicemore_delete)
        click(ShadowDialog.getLatestDialog(), R.id.tv_mytextdialog_confirm)
        // A device with only its owner is deleted; dismissing the message finishes the screen and
        // reloads the home list.
        click(textDialog("设备已删除"), R.id.tv_mytextdialog_ok)
        assertTrue(alone.isFinishing)
        waitFor("home reload") { home.quickAdapter.data.none { it.projectNum == "LSM230001" } }
        // Only the deleted device leaves the list; the shared one refused above is still there.
        assertTrue(home.quickAdapter.data.any { it.projectNum == "ZSL230001" })
    }

    @Test
    fun qrCardShowsTheDeviceCodeAndSavesIt() {
        val details = openDetails("13800000001", "ZSL230001", SandmakingDetailsActivity::class.java)
        // Saving the card to the gallery needs the storage permission, granted before the card is
        // opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        details.findViewById<View>(R.id.tv_devicedetails_qrcode).performClick()
        val card = ShadowDialog.getLatestDialog()
        // Letting the looper run lays out the card, so its texts and the QR image can be read.
        idle()
        assertEquals("制砂楼一号", text(card, R.id.tv_devicecode_name))
        assertEquals("机器码：ZSL230001", text(card, R.id.tv_devicecode_code))
        assertNotNull(card.findViewById<ImageView>(R.id.iv_devicecode_value).drawable)
        click(card, R.id.tv_devicecode_ok)
        // Saving shows this toast and closes the card.
        toastIs("图片已保存到相册")
        assertFalse(card.isShowing)
    }
}
