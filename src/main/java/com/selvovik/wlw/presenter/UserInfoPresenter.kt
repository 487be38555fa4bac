/*
 * Backs the user profile screens with three calls: loading the province and city list, changing
 * the user's region and changing the avatar. Each call shows loading on a ProvinceView and runs
 * the Retrofit request on the IO scheduler. Back on the main thread it hides loading, then either
 * hands the result to the view or toasts the server message. The methods share no state and can be
 * called in any order.
 */
package com.selvovik.wlw.presenter

import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.bean.BaseNoResponse
import com.selvovik.wlw.bean.BaseResponse
import com.selvovik.wlw.bean.HeaderBean
import com.selvovik.wlw.bean.ProviceBean
import com.selvovik.wlw.mvp.view.ProvinceView
import okhttp3.RequestBody
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap

class UserInfoPresenter constructor(var view: ProvinceView) {


    /**
     * 加载省市列表
     */
    fun loadCityList() {
        // The city list request takes no parameters.
        view.showLoading()
        RetrofitUtils.getInstance().initRetrofit().getCityListNet()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Action1<BaseResponse<ArrayList<ProviceBean>>> {
                    override fun call(response: BaseResponse<ArrayList<ProviceBean>>) {
                        view.hideLoading()
                        if (response != null && response.isSuccess) {
                            // A successful reply with a null result shows nothing and raises no
                            // toast.
                            response.result?.apply {
                                view.showProvinceList(this)
                            }
                        } else {
                            ToastUtils.showToast(MyApplication.instance, response.msg)
                        }
                    }
                }, object : Action1<Throwable> {
                    override fun call(throwable: Throwable) {
                        // Transport errors here only hide loading; unlike the other methods, no
                        // failure toast is shown.
                        view.hideLoading()
                    }
                })
    }

    /**
     *修改所在城市
     */
    fun modifyCity(provinceId: String, cityId: String) {
        view.showLoading()
        val map = HashMap<String, RequestBody>()
        map["provinceId"] = RequestBody.create(null, provinceId)
        // Both ids are sent as the strings given; nothing here checks that cityId belongs to
        // provinceId.
        map["cityId"] = RequestBody.create(null, cityId)

        RetrofitUtils.getInstance().initRetrofit().setModifyCityNet(map)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Action1<BaseNoResponse> {
                    override fun call(response: BaseNoResponse) {
                        view.hideLoading()
                        if (response != null && response.isSuccess) {
                            // Success only triggers onCityModified; no city data comes back to
                            // the view.
                            view.onCityModified()
                        } else {
                            ToastUtils.showToast(MyApplication.instance, response.msg)
                        }
                    }
                }, object : Action1<Throwable> {
                    override fun call(throwable: Throwable) {
                        view.hideLoading()
                        ToastUtils.showToast(MyApplication.instance, "用户修改所在地区失败")
                    }
                })
    }

    /**
     * 修改用户头像
     */
    fun modifyHeadPic(headPic: String) {
        view.showLoading()
        val map = HashMap<String, RequestBody>()
        // headPic is sent as a single text field in whatever form the caller passes.
        map["headPic"] = RequestBody.create(null, headPic)
        RetrofitUtils.getInstance().initRetrofit().setModifyHeaderNet(map)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Action1<BaseResponse<HeaderBean?>> {
                    override fun call(response: BaseResponse<HeaderBean?>) {
                        view.hideLoading()
                        if (response != null && response.isSuccess) {
                            // The returned HeaderBean may be null and is passed on as is, so
                            // onHeadPicModified receives null when the server sends no result.
                            view.onHeadPicModified(response.result)
                        } else {
                            ToastUtils.showToast(MyApplication.instance, response.msg)
                        }
                    }
                }, object : Action1<Throwable> {
                    override fun call(throwable: Throwable) {
                        view.hideLoading()
                        ToastUtils.showToast(MyApplication.instance, "用户修改个人头像失败")
                    }
                })
    }


}
