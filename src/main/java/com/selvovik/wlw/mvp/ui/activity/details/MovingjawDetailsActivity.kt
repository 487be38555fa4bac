package com.selvovik.wlw.mvp.ui.activity.details

import android.view.View
import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.BaseActivity
import kotlinx.android.synthetic.main.activity_movingjaw_details.*

class MovingjawDetailsActivity : BaseActivity(), View.OnClickListener {

    override fun getLayoutResId(): Int {
        return R.layout.activity_movingjaw_details
    }

    override fun initView() {
        tv_title_middle.text = "设备详情"
        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_title_left -> finish()
        }
    }
}
