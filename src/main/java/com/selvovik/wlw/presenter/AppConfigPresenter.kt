package com.selvovik.wlw.presenter

import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.mvp.view.AppConfigView
import rx.functions.b_2
import rx.n.e.a_2
import rx.s.c_2

class AppConfigPresenter(var mRootView: AppConfigView)
{


    /**
     * 调用接口
     * 获取app配置
     */
    fun loadAppConfig() {
        RetrofitUtils.getInstance().initRetrofit().appConfigNet?.w5(c_2.e())
        ?.I3(a_2.c())
        ?.u5({ baseResponse ->
            if (baseResponse != null && baseResponse.isSuccess) {
                val appBean = baseResponse.result
                mRootView.showAppConfig(appBean)
            } else {
                ToastUtils.showToast(MyApplication.getInstance(), baseResponse.msg)
            }
        }, BindErrorHandler
        )
    }

    /**
     * This single handler serves every failure of the config request and always shows the same
     * fixed text.
     */
    private object BindErrorHandler : b_2<Throwable?> {
        override fun call(throwable: Throwable?) {
            ToastUtils.showToast(MyApplication.getInstance(), "设备绑定审核失败")
        }
    }


}
