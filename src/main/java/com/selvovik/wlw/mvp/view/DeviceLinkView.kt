/*
 * Contract for a screen showing one device's link details, which may be null.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.bean.DeviceLinkDetailsBean

interface DeviceLinkView {

    fun showDeviceLinkDetail(link: DeviceLinkDetailsBean?)

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity?

}
