/*
 * Loads paged device invite records for a project and withdraws single invites, sending each
 * request as a map of RequestBody parts through the shared Retrofit service. Every call subscribes
 * on the IO scheduler and handles its result on the main thread, where the loading indicator is
 * hidden and then either a view callback runs or a toast shows the server message or a fixed
 * failure text. The only shared state is the paging time, which a successful page 1 response
 * writes and later pages read, so page 1 must load before later pages can send it.
 */
package com.selvovik.wlw.presenter

import android.text.TextUtils
import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.Constant
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.bean.BaseNoResponse
import com.selvovik.wlw.bean.BaseResponse
import com.selvovik.wlw.bean.DeviceInviteRecordBean
import com.selvovik.wlw.mvp.view.DeviceInviteView
import okhttp3.RequestBody
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class DeviceInviteRecordPresenter(var rootView: DeviceInviteView){
    //分页时间戳，由第一页的返回结果设置
    var time: String = ""

    /**
     * Builds projectNum, pageNum and pageSize parts, with pageSize taken from Constant.pageSize.
     * For example, pageNum 3 with time "T" sends pageNum="3" plus time="T".
     */
    fun loadInviteRecords(projectNum:String, pageNum:Int){
        rootView.showLoading()
        val map = HashMap<String, RequestBody>()
        // A null media type makes the part carry only the string's bytes, with no content type.
        val key_projectNum = RequestBody.create(null, projectNum)
        map.put("projectNum", key_projectNum)
        val key_pageNum = RequestBody.create(null, pageNum.toString())
        map.put("pageNum", key_pageNum)
        val key_pageSize = RequestBody.create(null, Constant.pageSize.toString())
        map.put("pageSize", key_pageSize)
        // Only pages after the first send the timestamp. Page 1 never sends one and instead
        // receives a new one; a later page without it (still empty) is asked for without a time.
        if (pageNum>1){
            if (!TextUtils.isEmpty(time)){
                val key_time = RequestBody.create(null, time)
                map.put("time", key_time)
            }
        }
        // If the service call returns null, the ?. chain skips subscribing, so neither callback
        // runs and hideLoading is not called.
        RetrofitUtils.getInstance().initRetrofit().getDeviceInviteRecordListNet(map)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(Action1<BaseResponse<ArrayList<DeviceInviteRecordBean>>> { response ->
                    rootView.hideLoading()
                    if (response != null && response.isSuccess()) {
                        // Only a successful page 1 with a non-empty time replaces the stored
                        // value, so reloading page 1 starts a fresh paging window while later
                        // pages keep reusing it.
                        if (pageNum==1 && !TextUtils.isEmpty(response.time)){
                            time=response.time
                        }
                        rootView.showDeviceInvites(response.result)
                    } else {
                        ToastUtils.showToast(MyApplication.getInstance(), response.msg)
                    }
                }, Action1<Throwable> { e -> rootView.hideLoading()
                    // Reached on transport or parsing errors, which show this fixed text instead
                    // of a server message.
                    ToastUtils.showToast(MyApplication.getInstance(), "邀请消息记录列表失败")
                })
    }

    /**
     * Sends a single id part and leaves the paging time unchanged.
     */
    fun withdrawInvite(id:String){
        val map = HashMap<String, RequestBody>()
        val key_id = RequestBody.create(null, id)
        map.put("id", key_id)
        RetrofitUtils.getInstance().initRetrofit().getDeviceInviteWithdrawNet(map)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(Action1<BaseNoResponse> { response ->
                    rootView.hideLoading()
                    if (response != null && response.isSuccess()) {
                        // On success the view is told through onInviteWithdrawn; the list is not
                        // reloaded here.
                        rootView.onInviteWithdrawn()
                    } else {
                        ToastUtils.showToast(MyApplication.getInstance(), response.msg)
                    }
                }, Action1<Throwable> { e -> rootView.hideLoading()
                    ToastUtils.showToast(MyApplication.getInstance(), "邀请消息状态类型失败")
                })
    }
}
