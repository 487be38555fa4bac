/*
 * Fetches the current user's info in the background and hands it to the view on the main thread,
 * with no loading indicator.
 */
package com.selvovik.wlw.presenter

import com.selvovik.wlw.app.utils.DataCacheUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.mvp.view.UserInfoView
import rx.functions.Action1
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class UserInfoPresenter2(var mRootView: UserInfoView) {

    fun loadUserInfo() {
        RetrofitUtils.getInstance().initRetrofit().getUserInfoNet()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(Action1 {
                // Every failure path reports null to the view, and only a good reply is cached
                // through DataCacheUtils, after the view has it.
                if (null == it || !it.isSuccess) {
                    mRootView.onUserInfoLoaded(null)
                    return@Action1
                }
                val bean = it.result
                mRootView.onUserInfoLoaded(bean)
                DataCacheUtils.setUserInfo(bean)
            }, Action1 {
                mRootView.onUserInfoLoaded(null)
            })
    }
}
