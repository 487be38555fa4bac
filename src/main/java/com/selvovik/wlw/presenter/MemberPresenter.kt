/*
 * Drives the device member-management screen: paged member listing, deleting a member, changing a
 * member's level and transferring the device to another user. Each method shows loading, builds a
 * map of RequestBody fields, runs the Retrofit call on the IO scheduler and handles the reply on
 * the main thread, hiding loading before anything else. The only shared state is time. It is
 * captured from the first page of the list and replayed on later pages. Successful changes report
 * back in different ways: deletion removes a row by index, a level change asks the view to reload,
 * and a transfer also posts an EventBus event.
 */
package com.selvovik.wlw.presenter

import android.text.TextUtils
import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.Constant
import com.selvovik.wlw.app.utils.DialogUtils
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.bean.BaseNoResponse
import com.selvovik.wlw.bean.BaseResponse
import com.selvovik.wlw.bean.DeviceMemberBean
import com.selvovik.wlw.mvp.view.DeviceMemberView
import okhttp3.RequestBody
import org.simple.eventbus.EventBus
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap

/**
 *   Des:成员管理
 */

class MemberPresenter constructor(var view: DeviceMemberView) {
    /**
     * Set only by a successful page-1 response with a non-empty time, and sent back on later
     * pages. Until then it is empty, and a later page is asked for without it.
     */
    var time: String = ""

    /**
     * 根据设备编号加载成员列表
     * @param projectNum
     * @param pageNum 当前页数
     */
    fun loadMemberList(projectNum: String, pageNum: Int) {
        view.showLoading()
        val map = HashMap<String, RequestBody>()
        map["projectNum"] = RequestBody.create(null, projectNum)
        // pageNum is 1-based: page 1 is the only page that can refresh time. Every page asks for
        // Constant.pageSize rows.
        map["pageNum"] = RequestBody.create(null, pageNum.toString())
        map["pageSize"] = RequestBody.create(null, Constant.pageSize.toString())
        // Page 1 never sends time, even when one is stored from an earlier load, so a reload from
        // page 1 asks the server without it and may replace the stored value.
        if (pageNum > 1) {
            if (!TextUtils.isEmpty(time)) {
                map["time"] = RequestBody.create(null, time)
            }
        }
        RetrofitUtils.getInstance().initRetrofit().getDeviceMemberListNet(map)?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Action1<BaseResponse<ArrayList<DeviceMemberBean>>> {
                    override fun call(response: BaseResponse<ArrayList<DeviceMemberBean>>) {
                        view.hideLoading()
                        if (response != null && response.isSuccess) {
                            // A page-1 reply whose time is empty leaves the previously stored
                            // value in place rather than clearing it; replies to later pages never
                            // touch it.
                            if (pageNum == 1 && !TextUtils.isEmpty(response.time)) {
                                time = response.time
                            }
                            // The view is not told which page this was; the result list goes to
                            // showMembers exactly as returned.
                            view.showMembers(response.result)
                        } else {
                            ToastUtils.showToast(MyApplication.instance, response.msg)
                        }
                    }
                }, object : Action1<Throwable> {
                    override fun call(throwable: Throwable) {
                        view.hideLoading()
                        ToastUtils.showToast(MyApplication.instance, "成员管理列表失败")
                    }
                })
    }


    /**
     * 删除成员
     */
    fun deleteMember(index: Int,projectNum: String, userId: String) {
        view.showLoading()
        val map = HashMap<String, RequestBody>()
        map["projectNum"] = RequestBody.create(null, projectNum)
        map["userId"] = RequestBody.create(null, userId)
        RetrofitUtils.getInstance().initRetrofit().setMemberDeleteNet(map)?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Action1<BaseNoResponse> {
                    override fun call(response: BaseNoResponse) {
                        view.hideLoading()
                        if (response != null && response.isSuccess) {
                            ToastUtils.showToast(MyApplication.instance, response.msg)
                            // index is the row position the caller passed when starting the
                            // delete, handed back unchanged so the view can drop that row; the
                            // list is not refetched here.
                            view.removeMember(index)
                        } else {
                            ToastUtils.showToast(MyApplication.instance, response.msg)
                        }
                    }
                }, object : Action1<Throwable> {
                    override fun call(throwable: Throwable) {
                        view.hideLoading()
                        ToastUtils.showToast(MyApplication.instance, "管理删除成员失败")
                    }
                })
    }

    /**
     * 成员升降级
     */
    fun changeMemberLevel(projectNum: String, userId: String, myLevel: Int) {
        view.showLoading()
        val map = HashMap<String, RequestBody>()
        map["projectNum"] = RequestBody.create(null, projectNum)
        map["userId"] = RequestBody.create(null, userId)
        // myLevel is sent under the key type as its decimal string, for example 2 becomes "2".
        map["type"] = RequestBody.create(null, myLevel.toString())


        RetrofitUtils.getInstance().initRetrofit().setMemberLevelNet(map)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Action1<BaseNoResponse> {
                    override fun call(response: BaseNoResponse) {
                        view.hideLoading()
                        if (response != null && response.isSuccess) {
                            ToastUtils.showToast(MyApplication.instance, response.msg)
                            // Only the reply's message is used, so on success the view is asked to
                            // reload the member list rather than update a single row.
                            view.reloadMembers()
                        } else {
                            ToastUtils.showToast(MyApplication.instance, response.msg)
                        }
                    }
                }, object : Action1<Throwable> {
                    override fun call(throwable: Throwable) {
                        view.hideLoading()
                        ToastUtils.showToast(MyApplication.instance, "成员升降级失败")
                    }
                })
    }

    /**
     * Makes userId the device's owner. A reply with code 203 is treated as a transfer or deletion
     * limit and is shown in a dialog on view.getActivity() instead of a toast; that branch
     * requires a non-null msg because it is forced with !!.
     */
    fun transferDevice(projectNum: String, userId: String) {
        view.showLoading()
        val map = HashMap<String, RequestBody>()
        map["projectNum"] = RequestBody.create(null, projectNum)
        map["userId"] = RequestBody.create(null, userId)

        RetrofitUtils.getInstance().initRetrofit().setMemberTransferNet(map)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Action1<BaseNoResponse> {
                    override fun call(response: BaseNoResponse) {
                        view.hideLoading()
                        if (response != null && response.isSuccess) {
                            com.orhanobut.logger.Logger.e("OkHttp===发送消息==刷新详情")
                            // Posts true under the tag device_transfer_success on the default
                            // EventBus before the toast and onDeviceTransferred, so other
                            // subscribers learn of the transfer as well as this view.
                            EventBus.getDefault().post(true, "device_transfer_success")
                            ToastUtils.showToast(MyApplication.instance, response.msg)
                            view.onDeviceTransferred()
                        } else if (response != null && response.code == 203) {
                            //设备删除转让限制
                            DialogUtils.showMemberTransferOrDeviceDeleteLimitDialog(view.getActivity(), response.msg!!)
                        } else {
                            ToastUtils.showToast(MyApplication.instance, response?.msg)
                        }
                    }
                }, object : Action1<Throwable> {
                    override fun call(throwable: Throwable) {
                        view.hideLoading()
                        ToastUtils.showToast(MyApplication.instance, "转让机主失败")
                    }
                })
    }

}
