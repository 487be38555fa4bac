/*
 * Asks the server to clear the messages of one numeric type and tells the view when it succeeds.
 * The request runs on the IO scheduler, and its result is observed on the main thread. Loading is
 * shown before the call and hidden in both callbacks.
 */
package com.selvovik.wlw.presenter

import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.mvp.view.ReadyView
import okhttp3.RequestBody
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class NewsClearPresenter(mRootView: ReadyView) {

    var view: ReadyView = mRootView

    // 按类型清除消息
    fun clearNews(type: Int) {
        view.showLoading()
        val map = HashMap<String, RequestBody>()
        // The type is sent as its decimal string, so 2 becomes the part "2" under the key type.
        val typeBody = RequestBody.create(null, type.toString())
        map["type"] = typeBody
        val setNewsClearNet = RetrofitUtils.getInstance().initRetrofit().setNewsClearNet(map)
        setNewsClearNet?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
            { result ->
                view.hideLoading()
                if (result != null && result.isSuccess) {
                    // onNewsCleared is called only when the server reports success. A reported
                    // failure shows the server's msg instead.
                    view.onNewsCleared()
                } else {
                    ToastUtils.showToast(MyApplication.getInstance(), result.msg)
                }
            },
            {
                view.hideLoading()
            }
        )
    }

}
