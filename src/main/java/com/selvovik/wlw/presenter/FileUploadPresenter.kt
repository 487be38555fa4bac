/*
 * Uploads the chosen media in one multipart form request and returns the resulting strings to
 * MultiSelectView together with the caller's type. The form holds one "type" field followed by one
 * "files" part per item. The request runs on the IO scheduler, and its result is handled on the
 * main thread, where loading is hidden before the view or a toast is updated.
 */
package com.selvovik.wlw.presenter

import android.text.TextUtils
import com.orhanobut.logger.Logger
import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.bean.BaseResponse
import com.selvovik.wlw.mvp.view.MultiSelectView
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class FileUploadPresenter(mRootView: MultiSelectView) {

    var view: MultiSelectView = mRootView

    fun uploadFiles(type: Int, files: ArrayList<LocalMedia>) {
        view.showLoading()

        // FORM makes the body multipart/form-data, so each named field arrives as its own part.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart("type", type.toString())
        for (media in files) {
            // realPath wins when set. TextUtils.isEmpty is true for both null and "", so either
            // case falls back to media.path.
            val file: File = if (!TextUtils.isEmpty(media.realPath)) {
                File(media.realPath)
            } else {
                File(media.path)
            }
            builder.addFormDataPart("files", media.fileName, RequestBody.create(MediaType.parse("image/*"), file))
            Logger.e("文件路径=====" + file.path)
        }
        // An empty list still yields a valid body holding only the "type" field.
        val body = builder.build()

        RetrofitUtils.getInstance().initRetrofit().putFileNet(body)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ response: BaseResponse<ArrayList<String>>? ->
                    view.hideLoading()
                    // The result is checked for null before the !! that follows, so the view only
                    // ever receives a non-null list. Echoing type back tells the view which
                    // selection the URLs belong to.
                    if (response != null && response.isSuccess && response.result != null) {
                        view.showSelectedPictures(type, response.result!!)
                    } else {
                        ToastUtils.showToast(MyApplication.getInstance(), response!!.msg)
                    }
                }, {
                    // A network error or a failure to read a file ends here with a fixed toast.
                    view.hideLoading()
                    ToastUtils.showToast(MyApplication.getInstance(), "上传文件失败")
                })
    }
}
