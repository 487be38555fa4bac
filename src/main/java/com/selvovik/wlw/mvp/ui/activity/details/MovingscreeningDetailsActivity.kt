/*
 * Sets deviceType 3, which picks the mobile-station parameter adapter in the base; everything else
 * is inherited.
 */
package com.selvovik.wlw.mvp.ui.activity.details

import com.selvovik.wlw.R

/**
 * 筛分履带站详情
 */
class MovingscreeningDetailsActivity : BaseDetailsActivity() {

    override val deviceType = 3

    //与颚式履带站的页面相同
    override fun getLayoutResId(): Int {
        return R.layout.activity_movingjaw_details
    }
}
