/*
 * Loads a paged, filtered device list and the list of device types for a status, and reports each
 * result to the DeviceManageView. Both requests run on the IO scheduler, are handled on the main
 * thread, hide the loading indicator first, and then either pass the result on or show a toast.
 * The only state is the paging time, written from a successful page 1 list response and added to
 * later list pages. Type loading never reads or changes it.
 */
package com.selvovik.wlw.presenter

import android.text.TextUtils
import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.Constant
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.bean.BaseResponse
import com.selvovik.wlw.bean.DeviceManageBean
import com.selvovik.wlw.bean.DeviceTypeBean
import com.selvovik.wlw.mvp.view.DeviceManageView
import okhttp3.RequestBody
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class DeviceManagePresenter(var rootView: DeviceManageView){
    //分页时间戳，由第一页的返回结果设置
    var time: String = ""

    /**
     * type and status are sent as decimal strings. For example, type 2, status 1, page 3 with time
     * "T" sends type="2", status="1", pageNum="3", pageSize=Constant.pageSize and time="T".
     */
    fun loadDeviceList(type:Int, status:Int, pageNum:Int){
        rootView.showLoading()
        val map = HashMap<String, RequestBody>()
        val key_type = RequestBody.create(null, type.toString())
        map.put("type", key_type)
        val key_status = RequestBody.create(null, status.toString())
        map.put("status", key_status)
        val key_pageNum = RequestBody.create(null, pageNum.toString())
        map.put("pageNum", key_pageNum)
        val key_pageSize = RequestBody.create(null, Constant.pageSize.toString())
        map.put("pageSize", key_pageSize)
        // Only pages after the first send the timestamp. Page 1 omits it and receives a new one,
        // and a later page with no time yet (still empty) is asked for without one.
        if (pageNum>1){
            if (!TextUtils.isEmpty(time)){
                val key_time = RequestBody.create(null, time)
                map.put("time", key_time)
            }
        }
        // If the service call returns null, nothing is subscribed and no callback runs.
        RetrofitUtils.getInstance().initRetrofit().getDeviceManageListNet(map)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(Action1<BaseResponse<ArrayList<DeviceManageBean>>> { response ->
                    rootView.hideLoading()
                    if (response != null && response.isSuccess()) {
                        // The time is shared by every type and status filter, so after a filter
                        // changes, page 1 must be loaded again to replace it.
                        if (pageNum==1 && !TextUtils.isEmpty(response.time)){
                            time=response.time
                        }
                        // The result list is handed to the view unchanged, and the view decides
                        // how pages are shown.
                        rootView.showDeviceManages(response.result)
                    } else {
                        ToastUtils.showToast(MyApplication.getInstance(), response.msg)
                    }
                }, Action1<Throwable> { e -> rootView.hideLoading()
                    ToastUtils.showToast(MyApplication.getInstance(), "设备列表失败")
                })
    }

    /**
     * Sends only the status part, with no paging fields, and hands the result to showDeviceTypes.
     */
    fun loadDeviceTypes(status:Int){
        rootView.showLoading()
        val map = HashMap<String, RequestBody>()
        val key_status = RequestBody.create(null, status.toString())
        map.put("status", key_status)
        RetrofitUtils.getInstance().initRetrofit().getDeviceTypeListNet(map)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(Action1<BaseResponse<ArrayList<DeviceTypeBean>>> { response ->
                    rootView.hideLoading()
                    if (response != null && response.isSuccess()) {
                        rootView.showDeviceTypes(response.result)
                    } else {
                        ToastUtils.showToast(MyApplication.getInstance(), response.msg)
                    }
                }, Action1<Throwable> { e -> rootView.hideLoading()
                    // Covers transport and parsing errors, which show a fixed message.
                    ToastUtils.showToast(MyApplication.getInstance(), "设备分类失败")
                })
    }
}
