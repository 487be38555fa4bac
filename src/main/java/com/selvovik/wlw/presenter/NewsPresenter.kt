/*
 * Fetches the news list in a single request with no paging or parameters and hands it to
 * NewsListView on the main thread. Unlike the other presenters, it shows no loading state, and
 * stream errors are dropped silently.
 */
package com.selvovik.wlw.presenter

import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.bean.BaseResponse
import com.selvovik.wlw.bean.NewsBean
import com.selvovik.wlw.mvp.view.NewsListView
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class NewsPresenter(mRootView: NewsListView) {

    var view: NewsListView = mRootView

    fun loadNews() {
        RetrofitUtils.getInstance().initRetrofit().getNewsInfoNet()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ response: BaseResponse<ArrayList<NewsBean>>? ->
                    if (response != null && response.isSuccess) {
                        // The result list is passed on as received, with no null or empty check.
                        view.showNewsList(response.result)
                    } else {
                        ToastUtils.showToast(MyApplication.getInstance(), response!!.msg)
                    }
                }, {
                    // errors are ignored
                })
    }
}
