/*
 * Sets deviceType 2 and its layout; everything else comes from the base screen.
 */
package com.selvovik.wlw.mvp.ui.activity.details

import com.selvovik.wlw.R

/**
 * 颚式履带站详情
 */
class MovingjawDetailsActivity : BaseDetailsActivity() {

    override val deviceType = 2

    override fun getLayoutResId(): Int {
        return R.layout.activity_movingjaw_details
    }
}
