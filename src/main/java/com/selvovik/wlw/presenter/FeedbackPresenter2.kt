/*
 * Loads one page of the user's feedback records and passes it to the attached FeedbackRecordView.
 * Each call packs the page number and page size as text form parts. The request is subscribed on
 * the IO scheduler, and its outcome is delivered on the Android main thread, where loading is
 * hidden and the records or a toast are shown. The time field links calls: a successful page 1
 * stores the server's time, and later pages send it back. Page 1 must therefore succeed on this
 * instance before later pages carry a time.
 */
package com.selvovik.wlw.presenter

import android.text.TextUtils
import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.Constant
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.bean.BaseResponse
import com.selvovik.wlw.bean.FeedbackRecordBean
import com.selvovik.wlw.mvp.view.FeedbackRecordView
import okhttp3.RequestBody
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class FeedbackPresenter2(mRootView: FeedbackRecordView) {

    /**
     * Both callbacks read this field when they run, not when the request starts, so reassigning it
     * sends pending results to the new view.
     */
    var view: FeedbackRecordView = mRootView

    // Server time from the first page, sent along with later pages
    var time: String = ""

    fun loadFeedbackList(pageNum: Int) {
        view.showLoading()
        val map = HashMap<String, RequestBody>()
        // A null media type makes each value a plain text part; for example, pageNum 3 is sent as
        // the text "3".
        val pageNumBody = RequestBody.create(null, pageNum.toString())
        map["pageNum"] = pageNumBody
        val pageSizeBody = RequestBody.create(null, Constant.pageSize.toString())
        map["pageSize"] = pageSizeBody
        // Page 1 never reads time because the left check short-circuits. A later page with no
        // time yet (still empty) is asked for without one.
        if (pageNum > 1 && !TextUtils.isEmpty(time)) {
            val timeBody = RequestBody.create(null, time)
            map["time"] = timeBody
        }

        RetrofitUtils.getInstance().initRetrofit().getMyFeedbackListNet(map)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ response: BaseResponse<ArrayList<FeedbackRecordBean>>? ->
                    view.hideLoading()
                    if (response != null && response.isSuccess) {
                        // Only page 1 may replace the stored time. After pages 1, 2 and 3 load,
                        // pages 2 and 3 both sent page 1's time. A page 1 that returns an empty
                        // time keeps the earlier value.
                        if (pageNum == 1 && !TextUtils.isEmpty(response.time)) {
                            time = response.time
                        }

                        // The result list is passed on unchanged, with no null or empty check
                        // here.
                        view.showFeedbackRecords(response.result)
                    } else {
                        ToastUtils.showToast(MyApplication.getInstance(), response!!.msg)
                    }
                }, {
                    // Network and parsing errors land here; the stored time stays as it was.
                    view.hideLoading()
                    ToastUtils.showToast(MyApplication.getInstance(), "用户反馈列表失败")
                })
    }

}
