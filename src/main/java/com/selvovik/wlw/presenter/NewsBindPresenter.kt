/*
 * Loads the paged list of bind messages and passes each page to the view on the main thread. The
 * first page's response may carry a time value, which the presenter keeps. Later page requests
 * send that time back, so they stay anchored to the same point as page one.
 */
package com.selvovik.wlw.presenter

import android.text.TextUtils
import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.Constant
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.mvp.view.NewsBindView
import okhttp3.RequestBody
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class NewsBindPresenter(mRootView: NewsBindView) {

    var view: NewsBindView = mRootView
    /**
     * Set only from a successful page-1 response with a non-empty time, and uninitialised until
     * then, which is why the check below tests isInitialized.
     */
    lateinit var time: String

    //绑定列表
    fun loadNewsBindList(pageNum: Int) {
        view.showLoading()
        val map = HashMap<String, RequestBody>()
        val pageNumBody = RequestBody.create(null, pageNum.toString())
        map["pageNum"] = pageNumBody
        val pageSizeBody = RequestBody.create(null, Constant.pageSize.toString())
        map["pageSize"] = pageSizeBody
        // 翻页时带上第一页返回的时间
        if (pageNum > 1 && ::time.isInitialized && !TextUtils.isEmpty(time)) {
            val timeBody = RequestBody.create(null, time)
            map["time"] = timeBody
        }
        val newsBindListNet = RetrofitUtils.getInstance().initRetrofit().getNewsBindListNet(map)
        newsBindListNet?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
            { result ->
                view.hideLoading()
                if (result != null && result.isSuccess) {
                    if (pageNum == 1 && !TextUtils.isEmpty(result.time)) {
                        time = result.time
                    }
                    view.showNewsBinds(result.result)
                } else {
                    ToastUtils.showToast(MyApplication.getInstance(), result.msg)
                }
            },
            {
                view.hideLoading()
                ToastUtils.showToast(MyApplication.getInstance(), "绑定消息列表失败")
            }
        )
    }

}
