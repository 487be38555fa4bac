/*
 * Loads the list of cancellation reasons as plain strings and passes it to a string-list view.
 * Loading is shown before the call and hidden on every reply. A failed reply shows the server
 * message as a toast, and a thrown error shows a fixed text.
 */
package com.selvovik.wlw.presenter

import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.bean.BaseResponse
import com.selvovik.wlw.mvp.view.StringListView
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import java.util.ArrayList

class LogoutReasonPresenter(var mRootView: StringListView) {

    fun loadLogoutReasons(){
        mRootView.showLoading()
        RetrofitUtils.getInstance().initRetrofit().getLogoutReasonListNet()?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(Action1<BaseResponse<ArrayList<String>>> { response ->
            mRootView.hideLoading()
            if (response != null && response.isSuccess){
                // The strings reach the view in the order the server returned them.
                mRootView.showStringList(response.result)
            }else{
                ToastUtils.showToast(MyApplication.getInstance(), response.msg)
            }
        }, Action1<Throwable> { throwable ->
            mRootView.hideLoading()
            ToastUtils.showToast(MyApplication.getInstance(), "获取用户注销原因失败")
        })
    }
}
