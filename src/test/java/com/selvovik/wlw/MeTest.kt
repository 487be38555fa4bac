/*
 * Covers the 我的 tab and the account screens reached from it: profile and device counts, browsing
 * devices by status and type, and editing nickname, company, city and avatar. It also covers
 * changing password and phone by SMS, and applying for write-off and later revoking it. Each test
 * opens the tab with meTab for one account and follows the screens with next. Changes are
 * confirmed both on screen and in what user() returns. smsCode ties code entry to the toast that
 * confirms sending, so later toast assertions cannot pick up a stale toast.
 */
package com.selvovik.wlw

import android.app.Activity
import android.content.Intent
import android.view.View
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.selvovik.wlw.app.utils.DataCacheUtils
import com.selvovik.wlw.app.widget.dialog.SelectCityDialog
import com.selvovik.wlw.mvp.ui.activity.login.LoginOneKeyActivity
import com.selvovik.wlw.mvp.ui.activity.login.LoginPswdActivity
import com.selvovik.wlw.mvp.ui.activity.me.DeviceManageActivity
import com.selvovik.wlw.mvp.ui.activity.me.ModifyCompanyActivity
import com.selvovik.wlw.mvp.ui.activity.me.ModifyNickActivity
import com.selvovik.wlw.mvp.ui.activity.me.ModifyPhoneActivity
import com.selvovik.wlw.mvp.ui.activity.me.ModifyPswdActivity
import com.selvovik.wlw.mvp.ui.activity.me.MyInfoActivity
import com.selvovik.wlw.mvp.ui.activity.me.MySafeActivity
import com.selvovik.wlw.mvp.ui.activity.me.logout.LogoutAuditActivity
import com.selvovik.wlw.mvp.ui.activity.me.logout.LogoutContentActivity
import com.selvovik.wlw.mvp.ui.activity.me.logout.LogoutReasonActivity
import com.selvovik.wlw.mvp.ui.activity.me.logout.LogoutSmsActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The 我的 tab and the account screens it opens. */
class MeTest : AppTest() {

    /** The code the server replacement sent to [phone] after the screen asked for it. */
    private fun smsCode(phone: String): String {
        // sent, and the app has its answer (its toast would come later than the next step's otherwise)
        waitFor("sms to $phone") { server.sentCode(phone) != null && ShadowToast.getTextOfLatestToast() == "验证码发送成功" }
        // The !! cannot fail, because the wait above ends only once a code exists for this phone.
        return server.sentCode(phone)!!
    }

    @Test
    fun meTabShowsProfileAndDeviceCounts() {
        val main = meTab("13800000002")
        assertEquals("李师傅", text(main, R.id.tv_me_name))
        assertEquals("中原矿机", text(main, R.id.tv_me_company))
        // The three counters are compared as one list, so values swapped between counters fail as
        // well.
        assertEquals(listOf("3", "2", "1"), listOf(R.id.tv_me_numb1, R.id.tv_me_numb2, R.id.tv_me_numb3).map { text(main, it) })
    }

    @Test
    fun browseMyDevicesByStatusAndType() {
        val main = meTab("13800000002")
        // The second counter opens device management on the online status, as the status label
        // confirms.
        click(main, R.id.ll_me_device2)
        val manage = next(DeviceManageActivity::class.java)
        assertEquals("在线状态", text(manage, R.id.tv_devicemanage_statename))
        // Only this account's two online devices are listed once loading finishes.
        waitFor("online devices") { manage.mQuickAdapter.data.size == 2 }
        assertEquals(setOf("ZSL230001", "EPS230001"), manage.mQuickAdapter.data.map { it.projectNum }.toSet())
        // the type list holds the types of the online devices; picking one filters the list
        waitFor("types") { manage.typeData.size == 3 }
        click(manage, R.id.ll_devicemanage_type)
        // Row 2 is the third entry of the popup's type list. Choosing it narrows the list to that
        // type's single device.
        row(popup().findViewById(R.id.rv_popwindowdevicetype), 2).performClick()
        assertEquals("颚式履带站", text(manage, R.id.tv_devicemanage_typename))
        waitFor("one type") { manage.mQuickAdapter.data.map { it.projectNum } == listOf("EPS230001") }
    }

    @Test
    fun editMyAccount() {
        val main = meTab("13800000001")
        click(main, R.id.rl_me_top)
        val info = next(MyInfoActivity::class.java)
        assertEquals("张工", text(info, R.id.tv_myinfo_nick))
        assertEquals("河南省郑州市", text(info, R.id.tv_myinfo_city))
        assertEquals("138****0001", text(info, R.id.tv_myinfo_phone))

        // nickname: blank is refused; a new one shows here and on the home tab
        click(info, R.id.ll_myinfo_nick)
        val nick = next(ModifyNickActivity::class.java)
        // Spaces alone get the please-enter-nickname toast, so the check ignores whitespace.
        type(nick, R.id.et_modifynick_name, "  ")
        click(nick, R.id.tv_modifynick_ok)
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast())
        type(nick, R.id.et_modifynick_name, "张总工")
        click(nick, R.id.tv_modifynick_ok)
        waitFor("nickname saved") { nick.isFinishing }
        // The info page shows the new name as soon as the edit page finishes, while the home tab
        // updates later, which is why only the home tab is waited for.
        assertEquals("张总工", text(info, R.id.tv_myinfo_nick))
        waitFor("home tab refreshed") { text(main, R.id.tv_home_name) == "张总工" }

        click(info, R.id.ll_myinfo_company)
        val company = next(ModifyCompanyActivity::class.java)
        // The company page opens prefilled with the current company.
        assertEquals("华兴砂石", text(company, R.id.et_modifycompany_name))
        type(company, R.id.et_modifycompany_name, "华兴矿业")
        click(company, R.id.tv_modifycompany_ok)
        waitFor("company saved") { company.isFinishing }
        assertEquals("华兴矿业", text(info, R.id.tv_myinfo_company))

        // city: the server's provinces and cities in the wheels
        click(info, R.id.ll_myinfo_city)
        val dialog = latestDialog(SelectCityDialog::class.java)
        val wheels = dialog.findViewById<LinkageWheelLayout>(R.id.wheel_dialogselectcity_linkage)
        // Wheel positions index into the server's lists. Province index 2, then index 1 among that
        // province's cities, give the city checked below.
        wheels.firstWheelView.performItemClick(null, 2, 2)
        wheels.secondWheelView.performItemClick(null, 1, 1)
        dialog.findViewById<View>(R.id.tv_dialogcityselect_ok).performClick()
        waitFor("city saved") { text(info, R.id.tv_myinfo_city) == "广东省深圳市" }

        // avatar: PictureSelector's answer comes back to the screen, which uploads the picture
        click(info, R.id.iv_myinfo_header)
        // Tapping the avatar starts PictureSelector's activity, which Robolectric only records, so
        // its result is delivered by hand below.
        val pick = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", pick.component!!.className)
        val file = File(info.cacheDir, "avatar.png")
        // A real file is written so the screen has bytes to upload and the test has bytes to
        // compare against.
        file.writeBytes(png())
        val media = LocalMedia().apply { path = file.path; fileName = file.name }
        // putIntentResult packs the chosen media into a result intent, and receiveResult delivers
        // it to the info page as the picker's answer.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        // The head picture becomes an uploaded path only after the upload has finished.
        waitFor("avatar saved") { DataCacheUtils.getUserInfo().headPic.contains("/files/upload/") }

        val user = user()
        assertEquals(listOf("张总工", "华兴矿业", "广东省", "深圳市"), listOf(user.userName, user.entName, user.provinceName, user.cityName))
        // The stored avatar is fetched back and compared byte for byte with the picked file.
        assertArrayEquals(file.readBytes(), bytes(user.headPic))
    }

    @Test
    fun changePasswordAndPhoneBySms() {
        val main = meTab("13800000003")
        click(main, R.id.ll_me_account)
        val safe = next(MySafeActivity::class.java)
        assertEquals("138****0003", text(safe, R.id.tv_mysafe_phone))

        click(safe, R.id.ll_mysafe_pswd)
        val pswd = next(ModifyPswdActivity::class.java)
        // A code is requested first; smsCode waits for both the code and the sending toast.
        click(pswd, R.id.tv_modifypswd_getcode)
        val code = smsCode("13800000003")
        type(pswd, R.id.et_modifypswd_inputcode, code)
        // Six characters fail the 8-20 length rule even though the code is correct.
        type(pswd, R.id.et_modifypswd_inputpswd, "abc123")
        click(pswd, R.id.tv_modifypswd_ok)
        assertEquals("请设置8-20位密码", ShadowToast.getTextOfLatestToast())
        // A wrong code with a valid password is refused, and the correct code still works
        // afterwards.
        type(pswd, R.id.et_modifypswd_inputcode, wrong(code))
        type(pswd, R.id.et_modifypswd_inputpswd, "newpass789")
        click(pswd, R.id.tv_modifypswd_ok)
        toastIs("验证码错误")
        type(pswd, R.id.et_modifypswd_inputcode, code)
        click(pswd, R.id.tv_modifypswd_ok)
        // Success shows a text dialog, and the page finishes only after its OK is clicked.
        click(textDialog("修改成功"), R.id.tv_mytextdialog_ok)
        assertTrue(pswd.isFinishing)

        click(safe, R.id.ll_mysafe_phone)
        val phone = next(ModifyPhoneActivity::class.java)
        // The code goes to the new number, so smsCode waits on that number rather than the old
        // one.
        type(phone, R.id.et_modifyphone_inputphone, "13900000009")
        click(phone, R.id.tv_modifyphone_getcode)
        type(phone, R.id.et_modifyphone_inputcode, smsCode("13900000009"))
        click(phone, R.id.tv_modifyphone_ok)
        click(textDialog("修改成功"), R.id.tv_mytextdialog_ok)
        assertEquals("13900000009", user().phone)

        // the new number with the new password logs in
        val login = api().putLoginNet(mapOf("phone" to body("13900000009"), "password" to body("newpass789")))
        assertEquals(200, login.toBlocking().first().code)
    }

    @Test
    fun writeOffThenRevokeAtTheNextLogin() {
        val main = meTab("13800000003")
        click(main, R.id.ll_me_account)
        click(next(MySafeActivity::class.java), R.id.ll_mysafe_logout)
        val content = next(LogoutContentActivity::class.java)
        click(content, R.id.tv_logoutcontent_ok)
        // Going on without ticking the agreement only shows the read-and-agree toast.
        assertEquals("请先阅读并同意《用户注销须知》", ShadowToast.getTextOfLatestToast())
        click(content, R.id.ll_logoutcontent_agree)
        click(content, R.id.tv_logoutcontent_ok)

        val reason = next(LogoutReasonActivity::class.java)
        // Five reasons load, and row 1 picks the second of them.
        waitFor("reasons") { reason.mQuickAdapter.data.size == 5 }
        row(reason.findViewById(R.id.rv_logoutreason_select), 1).performClick()
        click(reason, R.id.tv_logoutreason_ok)

        val sms = next(LogoutSmsActivity::class.java)
        assertEquals("138****0003", text(sms, R.id.tv_logoutsms_phone))
        click(sms, R.id.tv_logoutsms_getcode)
        val code = smsCode("13800000003")
        type(sms, R.id.et_logoutsms_code, wrong(code))
        click(sms, R.id.tv_logoutsms_ok)
        toastIs("验证码错误")
        // The wrong code leaves isWriteOff at 0, so nothing is applied until the code checks out.
        assertEquals(0, user().isWriteOff)
        type(sms, R.id.et_logoutsms_code, code)
        click(sms, R.id.tv_logoutsms_ok)
        next(LogoutAuditActivity::class.java)
        // Once write-off is applied the main tabs are finished and isWriteOff turns to 1.
        assertTrue(main.isFinishing)
        assertEquals(1, user().isWriteOff)

        // logging in again leads to the audit page, where the application is revoked
        restartProcess()
        // The password page is opened with only the phone extra, as a returning user would reach
        // it.
        val login = Robolectric.buildActivity(LoginPswdActivity::class.java,
            Intent().putExtra("inputPhone", "13800000003")).setup().get()
        type(login, R.id.et_loginpswd_pswd, "abc12345")
        click(login, R.id.tv_loginpswd_ok)
        // Password login of a written-off account also opens the audit page, as SMS login does in
        // LoginTest.
        val audit = next(LogoutAuditActivity::class.java)
        click(audit, R.id.tv_logoutaudit_ok)
        // Revoking needs confirmation. Afterwards the user lands on one-key login and isWriteOff
        // is back to 0.
        click(textDialog("确定撤回注销申请吗？"), R.id.tv_mytextdialog_confirm)
        next(LoginOneKeyActivity::class.java)
        assertEquals(0, user().isWriteOff)
    }
}
