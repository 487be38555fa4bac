/*
 * Sends the parameterless cancel-logout request and notifies a DataRefreshView through
 * onLogoutCancelled when the server reports success. The call runs on IO, and its outcome is
 * handled on the main thread, hiding loading first.
 */
package com.selvovik.wlw.presenter

import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.bean.BaseNoResponse
import com.selvovik.wlw.mvp.view.DataRefreshView
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class LogoutPresenter(mRootView: DataRefreshView) {
    var rootView: DataRefreshView = mRootView

    fun cancelLogout() {
        rootView.showLoading()
        RetrofitUtils.getInstance().initRetrofit().setCancelLogoutNet()?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(Action1<BaseNoResponse> { t ->
            rootView.hideLoading()
            if (t != null && t.isSuccess()) { // 网络请求成功
                // Only a successful response triggers onLogoutCancelled. A failed one only toasts
                // the server message.
                rootView.onLogoutCancelled()
            } else { // 网络请求失败
                ToastUtils.showToast(MyApplication.getInstance(), t.msg)
            }
        }, Action1 { t ->
            rootView.hideLoading()
            ToastUtils.showToast(MyApplication.getInstance(), "用户撤回注销失败")
        })
    }
}
