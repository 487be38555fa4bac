/*
 * Loads the details for one news id and passes them to a NewsDetailDisplayView. It closes the
 * screen when the server rejects the request. The id is sent as a plain RequestBody, and the call
 * runs on the IO scheduler with results returned on the main thread.
 */
package com.selvovik.wlw.presenter

import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.bean.BaseResponse
import com.selvovik.wlw.bean.NewsDetailsBean
import com.selvovik.wlw.mvp.view.NewsDetailDisplayView
import okhttp3.RequestBody
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class NewsDetailPresenter(mRootView: NewsDetailDisplayView) {
    var rootView: NewsDetailDisplayView = mRootView

    fun loadNewsDetails(newsId: String) {
        rootView.showLoading()
        val map: MutableMap<String, RequestBody> = HashMap()
        val dataId = RequestBody.create(null, newsId)
        map["id"] = dataId
        RetrofitUtils.getInstance().initRetrofit().getNewsBindDetailsNet(map)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(Action1<BaseResponse<NewsDetailsBean>> { t ->
                    rootView.hideLoading()
                    if (t != null && t.isSuccess()) { // 网络请求成功
                        // A successful response hands its details bean to the view for display.
                        rootView.displayNewsDetail(t.getResult())
                    } else { // 网络请求失败
                        // A failed response finishes the host activity before toasting the server
                        // message, so the screen does not stay open without details.
                        rootView.getActivity()!!.finish()
                        ToastUtils.showToast(MyApplication.getInstance(), t.msg)
                    }
                }, Action1 { t ->
                    rootView.hideLoading()
                })
    }
}
