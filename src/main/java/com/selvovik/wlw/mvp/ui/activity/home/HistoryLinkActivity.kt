/*
 * Shows the history records for a device or link, using the FilterBean passed in the launching
 * intent. initView creates the presenter, reads the filter, fills in the header texts and attaches
 * the list adapter. initData then asks the presenter to load details for that filter, and the
 * results come back through showDeviceLinkDetail into the adapter. initData relies on mPresenter
 * and filterBean having been set by initView.
 */
package com.selvovik.wlw.mvp.ui.activity.home

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.bean.DeviceLinkDetailsBean
import com.selvovik.wlw.bean.FilterBean
import com.selvovik.wlw.presenter.DeviceLinkPresenter
import com.selvovik.wlw.adapter.DeviceLinkAdapter
import com.selvovik.wlw.mvp.view.DeviceLinkView

import kotlinx.android.synthetic.main.activity_history_link.*

class HistoryLinkActivity : BaseActivity(), View.OnClickListener, DeviceLinkView {


    lateinit var mPresenter: DeviceLinkPresenter
    var filterBean: FilterBean? = null

    lateinit var mQuickAdapter: DeviceLinkAdapter

    override fun getLayoutResId(): Int = R.layout.activity_history_link

    override fun getActivity(): BaseActivity? {
        return this;
    }

    override fun initData() {


        mPresenter.loadDeviceLinkDetails(filterBean!!)
    }

    override fun initView() {
        mPresenter = DeviceLinkPresenter(this)

        // The cast throws if the extra is missing or is not a FilterBean.
        filterBean = intent.getSerializableExtra("filterBean") as FilterBean
        tv_title_middle.text = "历史数据"


        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent))

        iv_title_left.setOnClickListener(this)
        ll_historylink_device.setOnClickListener(this)
        ll_historylink_time.setOnClickListener(this)


        if (filterBean == null) {
            return
        }
        // Dashes in both dates become slashes, so the range shows as start - end in that form.
        val startDate = filterBean!!.startDate.replace("-", "/")
        val endDate = filterBean!!.endDate.replace("-", "/")
        tv_historylink_timevalue.text = "$startDate - $endDate"

        // The device name wins, and the link name is shown only when the device name is null or
        // empty.
        if (!TextUtils.isEmpty(filterBean!!.deviceName)) {
            tv_historylink_devicevalue.text = filterBean!!.deviceName
        } else {
            tv_historylink_devicevalue.text = filterBean!!.linkName
        }

        mQuickAdapter=DeviceLinkAdapter()
        rv_historylink_machinecontent.layoutManager= LinearLayoutManager(mActivity)
        rv_historylink_machinecontent.adapter=mQuickAdapter
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.iv_title_left -> finish()
            R.id.ll_historylink_device -> {
                // The result codes 201 and 202 tell the caller which filter to reopen, and no data
                // intent is sent.
                setResult(201, null)
                finish()
            }
            R.id.ll_historylink_time -> {
                setResult(202, null)
                finish()
            }
        }

    }

    override fun showLoading() {
        showProgress()
    }

    override fun hideLoading() {
        dissProgress()
    }

    override fun showDeviceLinkDetail(bean: DeviceLinkDetailsBean?) {

        // A null bean is ignored, so the list keeps what it already showed.
        bean?:let {
            return
        }


        mQuickAdapter.setList(bean.deviceInfoList)


    }


}
