/*
 * Covers the settings screen and the about page: notification and alarm switches, clearing the
 * cache, signing out, downloading the update for installation, the policy pages and saving the
 * share QR code. settings logs in through meTab and opens SettingActivity. Each test then checks
 * both the screen and what the server reports through api(), so a switch or sign-out is proven
 * beyond the UI.
 */
package com.selvovik.wlw

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.selvovik.wlw.app.utils.DataCacheUtils
import com.selvovik.wlw.app.utils.UserInfoManager
import com.selvovik.wlw.app.widget.dialog.MyVersionDialog
import com.selvovik.wlw.mvp.ui.activity.comm.WebActivity
import com.selvovik.wlw.mvp.ui.activity.login.LoginOneKeyActivity
import com.selvovik.wlw.mvp.ui.activity.me.AboutUsActivity
import com.selvovik.wlw.mvp.ui.activity.me.SettingActivity
import com.selvovik.wlw.mvp.ui.activity.me.SettingNewsActivity
import com.selvovik.wlw.mvp.ui.activity.me.SettingWarnActivity
import com.selvovik.wlw.mvp.ui.activity.me.ShareAppActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** 设置 and 关于我们, opened from the 我的 tab. */
class SettingTest : AppTest() {

    /**
     * Opens 设置 from the 我的 tab of the given account and returns the settings activity.
     */
    fun settings(phone: String): SettingActivity {
        click(meTab(phone), R.id.ll_me_setting)
        return next(SettingActivity::class.java)
    }

    @Test
    fun notificationAndAlarmSwitches() {
        tap(settings("13800000001"), R.id.tv_setting_news)
        val news = next(SettingNewsActivity::class.java)
        val bind = news.findViewById<SwitchCompat>(R.id.sw_settingnews_bindswitch)
        // The bind switch reads checked once the saved settings load; waiting for that keeps the
        // click from landing before loading.
        waitFor("switches") { bind.isChecked }
        bind.performClick()
        toastIs("设置成功")
        assertFalse(bind.isChecked)
        // After switching it off, the server's bindingNotice reads 0.
        assertEquals(0, api().getSettingNewsInfoNet().toBlocking().first().result!!.bindingNotice)

        click(news, R.id.ll_settingnews_warn)
        val warn = next(SettingWarnActivity::class.java)
        // Each of the three devices has its own alarm switch.
        waitFor("devices") { warn.mQuickAdapter.data.size == 3 }
        click(row(warn.findViewById(R.id.rv_settingwarn_list), 0), R.id.iv_item_settingwarn_switch)
        waitFor("one off") { warn.mQuickAdapter.data[0].warningNotice == 0 }
        // With one device off, the master switch shows off.
        assertFalse(warn.mainSwitch)
        // not all on: the master switch turns every device on
        click(warn, R.id.iv_settingwarn_switchmain)
        waitFor("all on") { warn.mainSwitch && warn.mQuickAdapter.data.all { it.warningNotice == 1 } }
        val stored = api().getSettingWarnListNet(mapOf("pageNum" to body("1"), "pageSize" to body("10"))).toBlocking().first()
        // The server keeps all three on, read back from page 1 at page size 10.
        assertEquals(listOf(1, 1, 1), stored.result!!.map { it.warningNotice })
    }

    @Test
    fun clearCacheThenSignOut() {
        // 4096 bytes in the cache directory make sure the cache size is not shown as 0K.
        val cached = File(RuntimeEnvironment.getApplication().cacheDir, "cached.bin").apply { writeBytes(ByteArray(4096)) }
        val setting = settings("13800000001")
        val size = setting.findViewById<TextView>(R.id.tv_setting_cache)
        assertNotEquals("0K", size.text.toString())
        tap(setting, R.id.ll_setting_cache)
        click(textDialog("确定要清理缓存吗"), R.id.tv_mytextdialog_confirm)
        // Confirming deletes the file and drops the label to 0K. A second tap with an empty cache
        // shows the no-cache toast instead of the dialog.
        assertFalse(cached.exists())
        assertEquals("0K", size.text.toString())
        tap(setting, R.id.ll_setting_cache)
        assertEquals("当前没有缓存", ShadowToast.getTextOfLatestToast())

        tap(setting, R.id.tv_setting_logot)
        click(textDialog("确定要退出登录吗？"), R.id.tv_mytextdialog_confirm)
        next(LoginOneKeyActivity::class.java)
        assertTrue(setting.isFinishing)
        // Sign-out clears the token and the cached user, and the server then answers the user-info
        // call with 401.
        assertTrue(UserInfoManager.getInstance().token.isNullOrEmpty())
        assertNull(DataCacheUtils.getUserInfo())
        assertEquals(401, api().getUserInfoNet().toBlocking().first().code)
    }

    @Test
    fun aboutDownloadsAndInstallsTheUpdateAndOpensThePages() {
        tap(settings("13800000001"), R.id.tv_setting_about)
        val about = next(AboutUsActivity::class.java)
        // The app is at 1.0.0 and the server offers a newer version, so the row reads 有新版本.
        assertEquals("V1.0.0", text(about, R.id.tv_aboutus_curr))
        waitFor("version check") { text(about, R.id.tv_aboutus_version) == "有新版本" }
        tap(about, R.id.ll_aboutus_version)
        val dialog = ShadowDialog.getLatestDialog() as MyVersionDialog
        // The OK button is tapped through the dialog window's decor view.
        tap(dialog.window!!.decorView, R.id.tv_myversiondialog_ok)

        // the finished download is handed to the package installer through the app's FileProvider
        var install: Intent? = null
        waitFor("install") {
            install = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            install != null
        }
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        assertEquals("com.selvovik.wlw.fileprovider", install!!.data!!.authority)
        // The URI's last path segment is taken as the download's file name in cacheDir.
        val apk = File(about.cacheDir, install!!.data!!.lastPathSegment!!)
        val version = api().getVersionInfoNet(mapOf("systems" to body("1"))).toBlocking().first().result!!
        // The saved APK must match, byte for byte, what the server's download URL serves.
        assertArrayEquals(bytes(version.downloadUrl!!), apk.readBytes())
        // After the download, the dialog button switches to the install-now label.
        waitFor("install button") { dialog.findViewById<TextView>(R.id.tv_myversiondialog_ok).text.trim() == "立即安装" }

        // privacy policy and user agreement come from the server
        for ((row, page) in listOf(R.id.ll_aboutus_privacy to "h5/policy.html", R.id.ll_aboutus_agreement to "h5/agreement.html")) {
            click(about, row)
            val web = next(WebActivity::class.java)
            val url = shadowOf(web.findViewById<WebView>(R.id.web_url)).lastLoadedUrl
            // Each page loads from the server's base URL plus its path, and that URL returns
            // content.
            assertEquals(server.baseUrl() + page, url)
            assertTrue(bytes(url).isNotEmpty())
        }
    }

    @Test
    fun shareAppShowsAndSavesTheDownloadQr() {
        tap(settings("13800000001"), R.id.tv_setting_about)
        click(next(AboutUsActivity::class.java), R.id.ll_aboutus_share)
        val share = next(ShareAppActivity::class.java)
        val qr = share.findViewById<ImageView>(R.id.iv_shareapp_code)
        waitFor("qr") { qr.drawable is BitmapDrawable }
        // The storage permission is granted before tapping save, because saving writes to the
        // gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(share, R.id.tv_shareapp_ok)
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast())
        // The saved image is the last insert into MediaStore, and its display name starts with
        // wlw_.
        val saved = shadowOf(share.contentResolver).insertStatements.last()
        assertTrue(saved.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("wlw_"))
    }
}
