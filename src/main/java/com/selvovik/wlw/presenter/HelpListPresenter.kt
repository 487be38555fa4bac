/*
 * Loads the help-centre question list, sending no request parameters, and passes it to the view on
 * success. The request runs on an IO thread and its callbacks run on the main thread. Both
 * callbacks hide the loading indicator shown at the start, and any failure ends in a toast, either
 * with the server's message or with fixed text.
 */
package com.selvovik.wlw.presenter

import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.bean.BaseResponse
import com.selvovik.wlw.bean.HelpBean
import com.selvovik.wlw.mvp.view.HelpListView
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

import java.util.ArrayList

/*帮助中心问题列表Presenter
 *
 */
class HelpListPresenter(mRootView: HelpListView) {
    var rootView = mRootView

    lateinit var time: String

    /**
     * 加载帮助中心问题列表
     */
    fun loadHelpList() {
        rootView.showLoading()

        RetrofitUtils.getInstance().initRetrofit().getHelpListNet()?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(Action1<BaseResponse<ArrayList<HelpBean>>> { response ->
                    rootView.hideLoading()
                    // The list reaches the view only when the response reports success.
                    if (null != response && response.isSuccess) {
                        rootView.showHelpList(response.result)
                    } else {
                        ToastUtils.showToast(MyApplication.getInstance(), response.msg)
                    }
                }, Action1<Throwable> { e ->
                    rootView.hideLoading()
                    ToastUtils.showToast(MyApplication.getInstance(), "帮助中心问题列表失败")
                })
    }
}
