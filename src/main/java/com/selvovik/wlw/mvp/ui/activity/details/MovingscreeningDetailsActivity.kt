package com.selvovik.wlw.mvp.ui.activity.details

import com.selvovik.wlw.R

/**
 * 筛分履带站详情
 */
class MovingscreeningDetailsActivity : BaseDetailsActivity() {

    override val deviceType = 3

    override fun getLayoutResId(): Int {
        return R.layout.activity_movingscreening_details
    }
}
