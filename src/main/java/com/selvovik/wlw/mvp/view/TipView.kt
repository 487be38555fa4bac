package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity

interface TipView {

    /**
     * random is the scanned web-login code the server accepted; resumeScan scans again.
     */
    fun onLoginScanFound(random: String)
    fun resumeScan()

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity

}
