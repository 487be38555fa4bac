package com.selvovik.wlw.presenter

import com.selvovik.wlw.mvp.view.SimpleView

/**
 * Shows its SimpleView's loading state when a news status update is requested.
 */
class NewsStatusPresenter(mRootView: SimpleView) {
    var rootView: SimpleView = mRootView

    fun updateNewsStatus(newsId: String, status: Int) {
        rootView.showLoading()
    }
}
