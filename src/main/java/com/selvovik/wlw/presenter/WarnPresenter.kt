/*
 * Loads one page of alarm messages, optionally narrowed to one project, and passes it to
 * NewsWarnView. Each call sends the page number and page size, adds projectNum when it is not
 * empty, and on later pages adds the time kept from page 1. The request runs on the IO scheduler,
 * and its result arrives on the main thread, where loading is hidden first. Only a successful page
 * 1 with a non-empty time updates the time field.
 */
package com.selvovik.wlw.presenter

import android.text.TextUtils
import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.Constant
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.bean.BaseResponse
import com.selvovik.wlw.bean.NewsWarnBean
import com.selvovik.wlw.mvp.view.NewsWarnView
import okhttp3.RequestBody
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class WarnPresenter(mRootView: NewsWarnView) {

    /**
     * Callbacks use the view held here at the moment the response arrives.
     */
    var view: NewsWarnView = mRootView

    // Server time from the first page, sent along with later pages
    var time: String = ""

    fun loadWarnings(pageNum: Int, projectNum: String) {
        view.showLoading()
        val map = HashMap<String, RequestBody>()
        val pageNumBody = RequestBody.create(null, pageNum.toString())
        map["pageNum"] = pageNumBody
        val pageSizeBody = RequestBody.create(null, Constant.pageSize.toString())
        map["pageSize"] = pageSizeBody
        // With an empty projectNum the request carries no project field. For example, page 1 with
        // "" sends only pageNum and pageSize.
        if (!TextUtils.isEmpty(projectNum)) {
            val projectNumBody = RequestBody.create(null, projectNum)
            map["projectNum"] = projectNumBody
        }
        // Page 1 short-circuits before reading time. A later page with no time yet from the same
        // instance (still empty) is asked for without one.
        if (pageNum > 1 && !TextUtils.isEmpty(time)) {
            val timeBody = RequestBody.create(null, time)
            map["time"] = timeBody
        }

        RetrofitUtils.getInstance().initRetrofit().getNewsWarnListNet(map)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ response: BaseResponse<ArrayList<NewsWarnBean>>? ->
                    view.hideLoading()
                    if (response != null && response.isSuccess) {
                        if (pageNum == 1 && !TextUtils.isEmpty(response.time)) {
                            // The stored time does not depend on projectNum. Switching projects
                            // and loading page 1 again replaces it only when that reply carries a
                            // non-empty time; otherwise later pages keep sending the old project's
                            // time.
                            time = response.time
                        }
                        // The result list is passed through unchanged.
                        view.showNewsWarns(response.result)
                    } else {
                        ToastUtils.showToast(MyApplication.getInstance(), response!!.msg)
                    }
                }, {
                    // Network or parsing failures end here with a fixed toast, and the stored time
                    // is left unchanged.
                    view.hideLoading()
                    ToastUtils.showToast(MyApplication.getInstance(), "报警消息列表失败")
                })
    }

}
