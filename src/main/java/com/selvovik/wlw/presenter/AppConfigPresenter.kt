/*
 * Fetches the app configuration on an IO thread and hands the reply to the view on the main
 * thread. A successful reply goes to showAppConfig. An unsuccessful one shows its own message as a
 * toast. A stream error goes to ConfigErrorHandler.
 */
package com.selvovik.wlw.presenter

import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.mvp.view.AppConfigView
import rx.functions.Action1
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AppConfigPresenter(var mRootView: AppConfigView)
{


    /**
     * 调用接口
     * 获取app配置
     */
    fun loadAppConfig() {
        RetrofitUtils.getInstance().initRetrofit().getAppConfigNet()?.subscribeOn(Schedulers.io())
        ?.observeOn(AndroidSchedulers.mainThread())
        ?.subscribe({ baseResponse ->
            if (baseResponse != null && baseResponse.isSuccess) {
                mRootView.showAppConfig(baseResponse.result)
            } else {
                ToastUtils.showToast(MyApplication.getInstance(), baseResponse.msg)
            }
        }, ConfigErrorHandler
        )
    }

    /**
     * This is a stateless singleton used as the error callback. It ignores the throwable and only
     * shows a fixed toast through the application context.
     */
    private object ConfigErrorHandler : Action1<Throwable?> {
        override fun call(throwable: Throwable?) {
            ToastUtils.showToast(MyApplication.getInstance(), "设备绑定审核失败")
        }
    }


}
