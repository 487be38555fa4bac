/*
 * Checks rules that sit below the screens: a stored login outlives a restart until it is cleared,
 * version strings compare part by part as numbers, and the download library reports progress to
 * its percent listener and writes the file. Each test runs on AppTest's fresh local server, and
 * restartProcess stands in for a process restart, so every value read after it comes from storage
 * rather than from a singleton.
 */
package com.selvovik.wlw

import android.text.Editable
import android.text.TextWatcher
import android.widget.ProgressBar
import android.widget.TextView
import com.selvovik.wlw.app.utils.DataCacheUtils
import com.selvovik.wlw.app.utils.HxUtils
import com.selvovik.wlw.app.utils.ToolUtils
import com.selvovik.wlw.app.utils.UserInfoManager
import com.selvovik.wlw.mvp.ui.activity.SplashActivity
import com.sun.net.httpserver.HttpServer
import eason.linyuzai.download.ELoad
import eason.linyuzai.download.listeners.PercentProgressListener
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.InetSocketAddress

/** The rules the jobs rest on below the screens: stored login, version order, the download core with its listeners. */
class AppRulesTest : AppTest() {

    @Test
    fun tokenAndUserSurviveARestartUntilCleared() {
        loginAs("13800000002")
        // The cached user and token are read back only after the singletons are dropped, so a
        // value that was only ever held in memory would fail here.
        restartProcess()
        assertEquals("李师傅", DataCacheUtils.getUserInfo().userName)
        assertEquals(DataCacheUtils.getToken(), UserInfoManager.getInstance().token)
        // clearUserInfo needs an activity; a SplashActivity that is built but not created is
        // enough for that.
        HxUtils.clearUserInfo(Robolectric.buildActivity(SplashActivity::class.java).get())
        restartProcess()
        assertEquals(false, UserInfoManager.getInstance().isLogin)
        assertNull(DataCacheUtils.getUserInfo())
    }

    @Test
    fun versionsCompareByNumberNotText() {
        // Compared as text, "10" sorts before "9"; compared as numbers, 10 is greater than 9, so
        // the result is 1.
        assertEquals(1, ToolUtils.compareVersion("1.0.10", "1.0.9"))
        assertEquals(-1, ToolUtils.compareVersion("1.2", "1.2.1"))
        // A missing trailing part counts as zero, so 2.0 and 2.0.0 are equal.
        assertEquals(0, ToolUtils.compareVersion("2.0", "2.0.0"))
    }

    @Test
    fun downloadReportsProgressToTheListenersAndSavesTheFile() {
        val url = server.baseUrl() + "files/app/wlw-1.0.1.apk"
        val context = RuntimeEnvironment.getApplication()
        val text = TextView(context)
        val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
        val dir = context.cacheDir.path
        ELoad.Builder(context).setDownloadPath(dir).addProgressCallback(PercentProgressListener(text, bar, 0))
            .build().url(url).filename("update.apk").create().start()
        // The text reaches "100.00%", two decimals, only once the whole file has arrived.
        waitFor("the last progress") { text.text.toString() == "100.00%" }
        assertEquals(100, bar.progress)
        // bytes fetches the same URL with a separate client, so the saved file is compared with
        // what the server actually sends.
        assertArrayEquals(bytes(url), File(dir, "update.apk").readBytes())

        // a server that sends no length: no percent below 0 on the way, 100% at the end
        val chunked = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // With a response length of 0, the JDK HttpServer sends the body chunked and gives no
        // Content-Length, so the listener never learns the total size.
        chunked.createContext("/") { it.sendResponseHeaders(200, 0); it.responseBody.use { out -> out.write(ByteArray(100000)) } }
        chunked.start()
        val shown = mutableListOf<String>()
        val unknown = TextView(context)
        unknown.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { shown += s.toString() }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })
        ELoad.Builder(context).setDownloadPath(dir).addProgressCallback(PercentProgressListener(unknown, bar, 0))
            .build().url("http://127.0.0.1:${chunked.address.port}/a.bin").filename("a.bin").create().start()
        waitFor("the unknown length's end") { unknown.text.toString() == "100.00%" }
        chunked.stop(0)
        // Every text before the last one must be "0.00%": while the length is unknown the percent
        // stays at zero, and no negative or garbled value shows.
        assertTrue(shown.dropLast(1).all { it == "0.00%" })
    }
}
