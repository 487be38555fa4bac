/*
 * Covers the feedback and help screens reached from the me tab. Feedback goes through the form:
 * local checks come first, a picture returns from the picker as an activity result, and the
 * server's copy is read back through the API. A second test adds nineteen records so that paging
 * leads into the detail and picture preview screens. The help test follows a question to its web
 * answer, stores a not-helpful answer, checks it on a fresh screen, then walks the four shortcut
 * rows.
 */
package com.selvovik.wlw

import android.Manifest
import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.PictureSelectorWeChatStyleActivity
import com.luck.picture.lib.entity.LocalMedia
import com.selvovik.wlw.adapter.FeedbackRecordAdapter
import com.selvovik.wlw.mvp.ui.activity.comm.PicPreviewActivity
import com.selvovik.wlw.mvp.ui.activity.home.add.DeviceAddInputActivity
import com.selvovik.wlw.mvp.ui.activity.home.add.DeviceAddScanActivity
import com.selvovik.wlw.mvp.ui.activity.me.FeedbackDetailsActivity
import com.selvovik.wlw.mvp.ui.activity.me.FeedbackPutActivity
import com.selvovik.wlw.mvp.ui.activity.me.FeedbackRecordActivity
import com.selvovik.wlw.mvp.ui.activity.me.HelpActivity
import com.selvovik.wlw.mvp.ui.activity.me.HelpDetailsActivity
import com.selvovik.wlw.mvp.ui.activity.me.ModifyPhoneActivity
import com.selvovik.wlw.mvp.ui.activity.me.ModifyPswdActivity
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

class FeedbackHelpTest : AppTest() {

    /**
     * The view type comes from the caller's type argument, so call sites write
     * put.v<RecyclerView>(id) with no cast.
     */
    private fun <T : View> Activity.v(id: Int): T = findViewById(id)

    /**
     * Throws if the list has no adapter yet, so it is only called on lists whose screen has been
     * set up.
     */
    private fun count(rv: RecyclerView) = rv.adapter!!.itemCount

    @Test
    fun submitFeedbackWithPictureAndPhone() {
        click(meTab("13800000001"), R.id.ll_me_feedback)
        val put = next(FeedbackPutActivity::class.java)
        val types = put.v<RecyclerView>(R.id.rv_feedbackput_type)
        val pics = put.v<RecyclerView>(R.id.rv_feedbackput_pic)
        // the seeded feedback has an unread reply: the dot on 我的反馈
        waitFor("types and unread dot") { count(types) == 4 && put.v<View>(R.id.iv_feedbackput_unread).visibility == View.VISIBLE }
        // without a type, then without text: refused on the screen, nothing reaches the server
        put.v<View>(R.id.tv_feedbackput_ok).performClick()
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast())
        row(types, 1).performClick()
        put.v<View>(R.id.tv_feedbackput_ok).performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        // Reads the first page of ten of this user's feedback straight from the API, bypassing the
        // screen.
        fun mine() = api().getMyFeedbackListNet(mapOf("pageNum" to body("1"), "pageSize" to body("10"))).toBlocking().first().result!!
        // Still only the one stored feedback, which proves that both refused taps sent nothing.
        assertEquals(1, mine().size)

        // the add tile opens PictureSelector, whose result brings one picked picture back
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        row(pics, 0).performClick()
        // Takes the intent the tap started for a result. Passing that same intent to receiveResult
        // lets the result reach the request that started the picker.
        val pick = shadowOf(put).nextStartedActivityForResult
        assertEquals(PictureSelectorWeChatStyleActivity::class.java.name, pick.intent.component!!.className)
        // A real PNG file in the cache directory, so the upload reads actual bytes; the same bytes
        // are compared with the served picture at the end.
        val file = File(put.cacheDir, "crack.png").apply { writeBytes(png()) }
        val media = LocalMedia().apply { id = 7; path = file.path; realPath = file.path; fileName = file.name; mimeType = "image/png" }
        // PictureSelector.putIntentResult packs the one LocalMedia into the result data, just as
        // the picker would.
        shadowOf(put).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        assertEquals(2, count(pics)) // the picture and the add tile

        put.v<EditText>(R.id.et_feedbackput_content).setText("扫码后页面空白")
        put.v<EditText>(R.id.et_feedbackput_phone).setText("13900001111")
        put.v<View>(R.id.tv_feedbackput_ok).performClick()
        waitFor("submit") { put.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())

        // the server keeps type, text, phone and the uploaded picture, which it serves back
        val row = mine()[0]
        val detail = api().getFeedbackDetailsInfoNet(mapOf("id" to body(row.id!!))).toBlocking().first().result!!
        assertEquals(listOf("产品建议", "扫码后页面空白", "13900001111"), listOf(detail.typeName, detail.content, detail.phone))
        // single() fails unless exactly one picture was stored, and its URL must serve back the
        // written bytes unchanged.
        assertArrayEquals(file.readBytes(), bytes(detail.imageVoList!!.single().url!!))
    }

    @Test
    fun feedbackRecordsPagedToDetailsAndPicturePreview() {
        loginAs("13800000001")
        // 19 new feedbacks with a picture fill page 1 and most of page 2, which ends with the seeded one with a reply
        val upload = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("files", "a.png", RequestBody.create(MediaType.parse("image/png"), png())).build()
        val url = api().putFileNet(upload).toBlocking().first().result!![0]
        // Nineteen new feedbacks plus the stored one give twenty records: two pages of ten.
        for (i in 1..19) api().putFeedbackInfoNet(mapOf("type" to body("1"), "content" to body("反馈$i"),
            "imageArr" to body(url))).toBlocking().first()

        click(meTab("13800000001"), R.id.ll_me_feedback)
        next(FeedbackPutActivity::class.java).v<View>(R.id.ll_feedbackput_record).performClick()
        val record = next(FeedbackRecordActivity::class.java)
        val list = record.v<RecyclerView>(R.id.rv_feedbackrecord_list)
        waitFor("page 1") { count(list) >= 10 }
        // Scrolling to the last row makes the list ask for the next page.
        list.scrollToPosition(count(list) - 1)
        val adapter = list.adapter as FeedbackRecordAdapter
        waitFor("page 2") { adapter.data.size == 20 }
        // the empty page after two full ones ends the loading
        list.scrollToPosition(count(list) - 1)
        waitFor("end of the records") { adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        // Index 19 is the twentieth and oldest record, the stored one with a reply; index 0 is the
        // newest, 反馈19.
        row(list, 19).performClick()
        val replied = next(FeedbackDetailsActivity::class.java)
        waitFor("reply") { text(replied, R.id.tv_feedbackdetails_content2) == "已优化曲线数据的加载，请更新到最新版本后查看" }
        assertEquals("设备数据", text(replied, R.id.tv_feedbackdetails_type))

        row(list, 0).performClick()
        val details = next(FeedbackDetailsActivity::class.java)
        val strip = details.v<RecyclerView>(R.id.rv_feedbackdetails_pic1)
        // Each new feedback carries the one uploaded picture, so the strip holds one item and the
        // preview counts "1/1".
        waitFor("pictures") { count(strip) == 1 }
        assertEquals("反馈19", text(details, R.id.tv_feedbackdetails_content1))
        row(strip, 0).performClick()
        val preview = next(PicPreviewActivity::class.java)
        assertEquals("1/1", text(preview, R.id.tv_picpreview_index))
        assertEquals(1, preview.v<ViewPager>(R.id.vp_picpreview_content).adapter!!.count)
    }

    @Test
    fun helpAnswerMarkedAndShortcuts() {
        click(meTab("13800000001"), R.id.ll_me_help)
        val help = next(HelpActivity::class.java)
        val content = help.v<RecyclerView>(R.id.rv_help_content)
        // Two help questions load, and choosing the third type row narrows the list to one.
        waitFor("help list") { count(content) == 2 }
        row(help.v(R.id.rv_help_type), 2).performClick()
        assertEquals(1, count(content))
        row(content, 0).performClick()
        val details = next(HelpDetailsActivity::class.java)
        assertEquals("如何查看历史数据？", text(details, R.id.tv_title_middle))
        // the answer page of the server replacement
        val page = shadowOf(details.v<WebView>(R.id.web_helpdetails_content)).lastLoadedUrl
        // The answer page URL is built on the test server's base URL, and its body is fetched to
        // check that it holds the answer text.
        assertEquals(server.baseUrl() + "h5/help/q5.html", page)
        assertTrue(String(bytes(page), Charsets.UTF_8).contains("历史数据"))

        // the stored answer is loaded first, so it cannot land after the tap's and undo it
        waitFor("answer loaded") { !ShadowDialog.getLatestDialog().isShowing }
        details.v<View>(R.id.tv_helpdetails_no).performClick()
        waitFor("answer saved") { details.v<View>(R.id.tv_helpdetails_no).isSelected }
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast())
        // opened again, the page shows the saved answer
        val again = Robolectric.buildActivity(HelpDetailsActivity::class.java, details.intent).setup().get()
        waitFor("saved answer shown") { again.v<View>(R.id.tv_helpdetails_no).isSelected }
        // Only the chosen answer is marked; the other button stays unselected.
        assertTrue(!again.v<View>(R.id.tv_helpdetails_yes).isSelected)

        // Each shortcut row must start its own screen, checked one pair at a time.
        for ((id, page2) in listOf(R.id.ll_help_phone to ModifyPhoneActivity::class.java, R.id.ll_help_pswd to ModifyPswdActivity::class.java,
                R.id.ll_help_handle to DeviceAddInputActivity::class.java, R.id.ll_help_scan to DeviceAddScanActivity::class.java)) {
            help.v<View>(id).performClick()
            startedIntent(page2)
        }
    }
}
