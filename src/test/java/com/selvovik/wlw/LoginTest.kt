/*
 * Exercises the login screens end to end: SMS-code registration, a wrong code followed by a
 * written-off account, password login, the three-step password reset and one-key login. Tests
 * either walk from LoginActivity or start a later screen directly with the extras it reads
 * (inputPhone, isRegister). They then check the next activity, toasts, error tips, and what
 * DataCacheUtils and UserInfoManager hold afterwards. Codes are read back from the server object
 * by phone, so a screen must have asked for a code before sentCode is called.
 */
package com.selvovik.wlw

import android.content.Intent
import android.view.View
import com.selvovik.wlw.app.utils.DataCacheUtils
import com.selvovik.wlw.app.utils.HxUtils
import com.selvovik.wlw.app.utils.UserInfoManager
import com.selvovik.wlw.mvp.ui.activity.Main2Activity
import com.selvovik.wlw.mvp.ui.activity.login.ForgetPswdOneActivity
import com.selvovik.wlw.mvp.ui.activity.login.ForgetPswdThreeActivity
import com.selvovik.wlw.mvp.ui.activity.login.ForgetPswdTwoActivity
import com.selvovik.wlw.mvp.ui.activity.login.LoginActivity
import com.selvovik.wlw.mvp.ui.activity.login.LoginOneKeyActivity
import com.selvovik.wlw.mvp.ui.activity.login.LoginPswdActivity
import com.selvovik.wlw.mvp.ui.activity.login.LoginSmsActivity
import com.selvovik.wlw.mvp.ui.activity.me.logout.LogoutAuditActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

class LoginTest : AppTest() {

    /**
     * A null or empty token means nobody is logged in, which lets the tests prove whether a login
     * happened.
     */
    private fun token() = UserInfoManager.getInstance().token

    /**
     * Opens the SMS page directly with the extras it needs. It returns only once the code button
     * is disabled, so sentCode already holds this phone's code when the caller reads it.
     */
    private fun smsPage(phone: String, isRegister: Boolean): LoginSmsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginSmsActivity::class.java)
            .putExtra("inputPhone", phone).putExtra("isRegister", isRegister)
        val page = Robolectric.buildActivity(LoginSmsActivity::class.java, intent).setup().get()
        // the code is sent on entry and starts the countdown
        waitFor("countdown") { !page.findViewById<View>(R.id.tv_loginsms_codeget).isEnabled }
        return page
    }

    @Test
    fun smsCodeRegistersANewPhoneAndOpensTheMainTabs() {
        val phone = "13912345678"
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        click(login, R.id.ll_login_agree)
        type(login, R.id.et_login_phone, phone)
        click(login, R.id.tv_login_next)
        val sms = next(LoginSmsActivity::class.java)
        waitFor("countdown") { !sms.findViewById<View>(R.id.tv_loginsms_codeget).isEnabled }
        // The tip masks the middle four digits and keeps the first three and last four, so
        // 13912345678 is shown as 139****5678.
        assertEquals("我们已发送一条短信验证码至139****5678", text(sms, R.id.tv_loginsms_phonetip))
        // A phone arriving here from LoginActivity gets no password-login link. The password test
        // below finds that link present on a page opened with isRegister true.
        assertEquals(View.GONE, sms.findViewById<View>(R.id.tv_loginsms_pswd).visibility)
        type(sms, R.id.et_loginsms_code, server.sentCode(phone))
        click(sms, R.id.tv_loginsms_ok)
        next(Main2Activity::class.java)
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        assertTrue(sms.isFinishing)
        assertEquals(phone, DataCacheUtils.getUserInfo().phone)
        // The new account is named after the last four digits of its phone: 13912345678 gives
        // 用户5678.
        assertEquals("用户5678", user().userName)
    }

    @Test
    fun wrongSmsCodeChangesNothingAndAWrittenOffUserGoesToTheAudit() {
        val phone = "13800000003"
        loginAs(phone)
        // Requests a code and applies for write-off directly through the API, so this account is
        // already written off before its SMS login.
        api().getSmsCodeNet(mapOf("phone" to body(phone))).toBlocking().first()
        api().setApplyLogoutNet(mapOf("authCode" to body(server.sentCode(phone)), "remarks" to body("x"))).toBlocking().first()
        // Drops the local session, so the SMS page starts logged out and the token check below is
        // meaningful.
        HxUtils.clearUserInfo(null)

        val sms = smsPage(phone, true)
        val code = server.sentCode(phone)
        // A code different from the sent one is refused with the 验证码错误 tip and leaves no token.
        type(sms, R.id.et_loginsms_code, wrong(code))
        click(sms, R.id.tv_loginsms_ok)
        waitFor("error tip") { text(sms, R.id.tv_loginsms_tip) == "验证码错误" }
        assertTrue(token().isNullOrEmpty())
        // The sent code is still current after the refusal, which is why the same code can be
        // typed again below.
        assertEquals(code, server.sentCode(phone))
        type(sms, R.id.et_loginsms_code, code)
        click(sms, R.id.tv_loginsms_ok)
        // A written-off account is sent to the audit page instead of the main tabs, and the SMS
        // page stays open behind it.
        next(LogoutAuditActivity::class.java)
        assertFalse(sms.isFinishing)
    }

    @Test
    fun passwordLoginFromTheSmsPage() {
        val sms = smsPage("13800000002", true)
        click(sms, R.id.tv_loginsms_pswd)
        val pswd = next(LoginPswdActivity::class.java)
        // The password page is prefilled with the phone carried over from the SMS page.
        assertEquals("13800000002", text(pswd, R.id.et_loginpswd_phone))
        type(pswd, R.id.et_loginpswd_pswd, "abc12345")
        click(pswd, R.id.tv_loginpswd_ok)
        next(Main2Activity::class.java)
        // Logging in by password also finishes the SMS page that opened the password page.
        assertTrue(sms.isFinishing)
        assertEquals("李师傅", DataCacheUtils.getUserInfo().userName)
    }

    @Test
    fun forgottenPasswordIsResetInThreeSteps() {
        val phone = "13800000001"
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginPswdActivity::class.java).putExtra("inputPhone", phone)
        val pswd = Robolectric.buildActivity(LoginPswdActivity::class.java, intent).setup().get()
        click(pswd, R.id.tv_loginpswd_forget)
        val one = next(ForgetPswdOneActivity::class.java)
        // Ten digits leave Next disabled; the full eleven-digit number entered next enables it.
        type(one, R.id.et_forgetpswdone_phone, "1380000000")
        assertFalse(one.findViewById<View>(R.id.tv_forgetpswdone_next).isEnabled)
        type(one, R.id.et_forgetpswdone_phone, phone)
        click(one, R.id.tv_forgetpswdone_next)
        val two = next(ForgetPswdTwoActivity::class.java)
        // Step one finishes as soon as step two opens.
        assertTrue(one.isFinishing)
        type(two, R.id.et_forgetpswdtwo_code, server.sentCode(phone))
        click(two, R.id.tv_forgetpswdtwo_ok)
        val three = next(ForgetPswdThreeActivity::class.java)
        // A matching pair of only seven characters triggers the 8-20 length toast. The next pair
        // is long enough but differs, which triggers the mismatch toast instead.
        type(three, R.id.et_forgetpswdthree_pswd, "new1234")
        type(three, R.id.et_forgetpswdthree_pswd2, "new1234")
        click(three, R.id.tv_forgetpswdthree_ok)
        assertEquals("请设置8-20位密码", ShadowToast.getTextOfLatestToast())
        type(three, R.id.et_forgetpswdthree_pswd, "newpass88")
        type(three, R.id.et_forgetpswdthree_pswd2, "newpass89")
        click(three, R.id.tv_forgetpswdthree_ok)
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast())
        type(three, R.id.et_forgetpswdthree_pswd2, "newpass88")
        click(three, R.id.tv_forgetpswdthree_ok)
        // Step three finishes only after the reset succeeds, hence the wait before reading the
        // success toast.
        waitFor("reset") { three.isFinishing }
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast())

        // back on the password page: the old password is refused, the new one logs in
        type(pswd, R.id.et_loginpswd_pswd, "abc12345")
        click(pswd, R.id.tv_loginpswd_ok)
        // The old password now gets the phone-or-password error, which shows that the reset
        // reached the server.
        waitFor("refusal") { text(pswd, R.id.tv_loginpswd_tip) == "手机号或密码错误" }
        type(pswd, R.id.et_loginpswd_pswd, "newpass88")
        click(pswd, R.id.tv_loginpswd_ok)
        next(Main2Activity::class.java)
        assertEquals(phone, DataCacheUtils.getUserInfo().phone)
    }

    @Test
    fun oneKeyLoginLogsInThePhonesNumber() {
        // This property supplies the number that one-key login signs in with. Clearing it in
        // finally keeps it out of other tests, where one-key login falls back to SMS login.
        System.setProperty("wlw.onekey.phone", "13800000004")
        try {
            Robolectric.buildActivity(LoginOneKeyActivity::class.java).setup()
            next(Main2Activity::class.java)
            assertEquals("赵新", DataCacheUtils.getUserInfo().userName)
            assertFalse(token().isNullOrEmpty())
        } finally {
            System.clearProperty("wlw.onekey.phone")
        }
    }
}
