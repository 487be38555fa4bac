/*
 * Loads one page of system messages and passes it to NewsSystemView. Each call sends the page
 * number and a fixed page size as text parts. Calls made after page 1 also send the time that a
 * successful page 1 stored on this instance. The request runs on the IO scheduler, and its result
 * is handled on the main thread, where loading is hidden before the list or a toast appears.
 */
package com.selvovik.wlw.presenter

import android.text.TextUtils
import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.Constant
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.bean.BaseResponse
import com.selvovik.wlw.bean.NewsSystemBean
import com.selvovik.wlw.mvp.view.NewsSystemView
import okhttp3.RequestBody
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SystemMessagePresenter(mRootView: NewsSystemView) {

    /**
     * The callbacks use whatever view this field holds when the response arrives.
     */
    var view: NewsSystemView = mRootView

    // Server time from the first page, sent along with later pages
    var time: String = ""

    fun loadSystemMessages(pageNum: Int) {
        view.showLoading()
        val map = HashMap<String, RequestBody>()
        val pageNumBody = RequestBody.create(null, pageNum.toString())
        map["pageNum"] = pageNumBody
        // Constant.pageSize is the same for every page, so the server can work out the offset from
        // pageNum alone.
        val pageSizeBody = RequestBody.create(null, Constant.pageSize.toString())
        map["pageSize"] = pageSizeBody
        // Page 1 short-circuits before reading time. A later page with no time yet (still empty) is
        // asked for without one.
        if (pageNum > 1 && !TextUtils.isEmpty(time)) {
            val timeBody = RequestBody.create(null, time)
            map["time"] = timeBody
        }

        RetrofitUtils.getInstance().initRetrofit().getNewsSystemListNet(map)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ response: BaseResponse<ArrayList<NewsSystemBean>>? ->
                    view.hideLoading()
                    if (response != null && response.isSuccess) {
                        // Later pages never overwrite the stored time, so every later page reuses
                        // page 1's value. A page 1 reply with an empty time leaves the earlier
                        // value in place.
                        if (pageNum == 1 && !TextUtils.isEmpty(response.time)) {
                            time = response.time
                        }
                        // The list goes to the view unchanged, with no null or empty check.
                        view.showNewsSystems(response.result)
                    } else {
                        ToastUtils.showToast(MyApplication.getInstance(), response!!.msg)
                    }
                }, {
                    // Network and parsing errors end here, and the stored time is left untouched.
                    view.hideLoading()
                    ToastUtils.showToast(MyApplication.getInstance(), "系统消息列表失败")
                })
    }
}
