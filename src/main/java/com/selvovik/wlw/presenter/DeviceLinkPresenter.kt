/*
 * Sends a filtered query for device link details through the shared Retrofit service and hands the
 * answer to a DeviceLinkView. Filter fields from a FilterBean become a map of request bodies keyed
 * by the server's field names. The request runs on the IO scheduler and its result arrives on the
 * Android main thread. In both outcomes the loading indicator shown before the call is hidden
 * there.
 */
package com.selvovik.wlw.presenter

import android.text.TextUtils
import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.bean.BaseResponse
import com.selvovik.wlw.bean.DeviceLinkDetailsBean
import com.selvovik.wlw.bean.FilterBean
import com.selvovik.wlw.mvp.view.DeviceLinkView
import okhttp3.RequestBody
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import java.util.HashMap

class DeviceLinkPresenter constructor(mRootView:DeviceLinkView){
    var view:DeviceLinkView = mRootView
    /**
     * projectNum is always sent. The other four keys are left out of the map when unset, so the
     * server receives no key at all rather than a blank value.
     */
    fun loadDeviceLinkDetails(filterBean:FilterBean){
        com.orhanobut.logger.Logger.e("参数=="+filterBean.toString())
        view.showLoading()
        val body:MutableMap<String, RequestBody> = HashMap()
        body["projectNum"] = RequestBody.create(null, filterBean.projectNum)
        // "-1" is treated like an empty value here. A FilterBean with linkId "-1" produces no
        // linkId key, and the same holds for deviceId below.
        if(!TextUtils.isEmpty(filterBean.linkId) && !TextUtils.equals(filterBean.linkId, "-1")){
            body["linkId"] = RequestBody.create(null, filterBean.linkId)
        }
        if(!TextUtils.isEmpty(filterBean.deviceId) && !TextUtils.equals(filterBean.deviceId, "-1")){
            body["deviceId"] = RequestBody.create(null, filterBean.deviceId)
        }
        // Dates are left out only when empty, with no "-1" check. They are sent under startTime
        // and endTime even though the bean calls them startDate and endDate.
        if(!TextUtils.isEmpty(filterBean.startDate)){
            body["startTime"] = RequestBody.create(null, filterBean.startDate)
        }
        if(!TextUtils.isEmpty(filterBean.endDate)){
            body["endTime"] = RequestBody.create(null, filterBean.endDate)
        }

        RetrofitUtils.getInstance().initRetrofit().getDeviceLinkNet(body)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(Action1<BaseResponse<DeviceLinkDetailsBean>>{ response->
                    view.hideLoading()
                    // A failed response toasts the server's message, and the view receives
                    // nothing.
                    if(response != null && response.isSuccess){
                        view.showDeviceLinkDetail(response.result)
                    }else{
                        ToastUtils.showToast(MyApplication.getInstance(), response.msg)
                    }
                }, Action1<Throwable>{
                    // A thrown error hides the loading indicator and nothing else: no toast, no
                    // view callback.
                    view.hideLoading()
                })
    }
}
