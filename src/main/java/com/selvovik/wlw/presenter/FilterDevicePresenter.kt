/*
 * Fetches the saved filter devices for one project and hands the list to the view. The request
 * runs on an IO thread and its result is delivered on the main thread, so the view callbacks run
 * on the UI thread.
 */
package com.selvovik.wlw.presenter

import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.bean.BaseResponse
import com.selvovik.wlw.bean.FilterDeviceBean
import com.selvovik.wlw.mvp.view.FilterDeviceView
import okhttp3.RequestBody
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

import java.util.ArrayList

/**
 * Describe 筛选设备Presenter
 */
class FilterDevicePresenter(mRootView: FilterDeviceView) {
    var rootView = mRootView

    /**
     * 加载历史筛选设备
     * @param projectNum 项目号
     */
    fun loadFilterDevices(projectNum: String) {
        rootView.showLoading()

        val map = HashMap<String, RequestBody>()
        // The project number is sent as a text part with no media type, keyed "projectNum".
        map.put("projectNum", RequestBody.create(null, projectNum))

        // Both callbacks hide the loading indicator first, so it is dismissed however the request
        // ends. The error callback does nothing else, so a transport failure shows no message.
        RetrofitUtils.getInstance().initRetrofit().getHistoryFilterDeviceNet(map)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(Action1<BaseResponse<ArrayList<FilterDeviceBean>>> { response ->
                    rootView.hideLoading()
                    // The list reaches the view only on a successful reply; otherwise the server's
                    // message is toasted.
                    if (null != response && response.isSuccess) {
                        rootView.showFilteredDevices(response.result)
                    } else {
                        ToastUtils.showToast(MyApplication.getInstance(), response.msg)
                    }
                }, Action1<Throwable> { e ->
                    rootView.hideLoading()
                })
    }
}
