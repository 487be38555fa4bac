/*
 * Shows a paged list of devices that can be filtered by status and type, loading pages through
 * DeviceManagePresenter and rendering the results through the DeviceManageView callbacks. initView
 * must run before initListener and initData, because it assigns the lateinit presenter and adapter
 * they use. type, status and pageNum together form the current query. Each filter pick resets
 * pageNum to 1 and reloads; load-more reuses the same query with the page that showDeviceManages
 * advanced.
 */
package com.selvovik.wlw.mvp.ui.activity.me

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.Constant
import com.selvovik.wlw.app.utils.RouteUtils
import com.selvovik.wlw.app.widget.popwindow.DeviceStatusPopWindow
import com.selvovik.wlw.app.widget.popwindow.DeviceTypePopWindow
import com.selvovik.wlw.mvp.view.DeviceManageView
import com.selvovik.wlw.presenter.DeviceManagePresenter
import com.selvovik.wlw.adapter.DeviceManageAdapter
import com.selvovik.wlw.bean.DeviceManageBean
import com.selvovik.wlw.bean.DeviceStatusBean
import com.selvovik.wlw.bean.DeviceTypeBean
import kotlinx.android.synthetic.main.activity_device_manage.*

class DeviceManageActivity : BaseActivity(), View.OnClickListener, DeviceManageView {

    // Created in initView; any use before that throws UninitializedPropertyAccessException.
    lateinit var mPresenter: DeviceManagePresenter
    lateinit var mQuickAdapter: DeviceManageAdapter

    // Options for the type pop-up, filled only by showDeviceTypes; while it is empty the type
    // pop-up does not open.
    var typeData: ArrayList<DeviceTypeBean> = ArrayList()
    var statusData: ArrayList<DeviceStatusBean> = ArrayList()

    // Next page to request; 1 means the next result replaces the list instead of being appended.
    var pageNum: Int = 1

    var status: Int = -1//0离线，1在线，-1全部
    // -1 is sent until the user picks an entry from typeData.
    var type: Int = -1

    override fun getLayoutResId(): Int = R.layout.activity_device_manage

    override fun getBaseActivity(): BaseActivity? = this

    override fun showLoading() {
        showProgress()
    }

    override fun dissLoading() {
        dissProgress()
    }

    override fun initData() {
        // Sends the current type, status and pageNum, so the same call serves the first load,
        // filter changes and load-more.
        mPresenter.loadDeviceList(type, status, pageNum)
    }

    override fun initListener() {
        mQuickAdapter.setOnItemClickListener { _, _, position ->
            val item = mQuickAdapter.getItem(position)
            // The !! makes a row with a null projectNum or projectNode throw on tap.
            RouteUtils.toDeviceDetailsPage(mActivity, item.projectNum!!, item.projectNode!!)
        }
        mQuickAdapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
           override fun onLoadMore() {
                // pageNum was already advanced by the last successful showDeviceManages, so this
                // fetches the following page.
                initData()
            }
        })
    }

    override fun initView() {
        mPresenter = DeviceManagePresenter(this)
        // An intent can open the screen pre-filtered; without the extra the default is -1, every
        // status.
        status = intent.getIntExtra("deviceStatus",-1)
        tv_title_middle.text = "设备管理"
        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent))

        tv_empty_tip.text = "暂无设备"
        iv_title_left.setOnClickListener(this)
        ll_devicemanage_type.setOnClickListener(this)
        ll_devicemanage_state.setOnClickListener(this)

        // The adapter must exist before initListener registers its click and load-more listeners.
        mQuickAdapter = DeviceManageAdapter()
        rv_devicemanage_list.layoutManager = LinearLayoutManager(mActivity)
        rv_devicemanage_list.adapter = mQuickAdapter

        // The list positions map to ids, so pop-up position 0 gives -1, position 1 gives 1 and
        // position 2 gives 0, which become status.
        statusData.add(DeviceStatusBean(-1, "全部状态"))
        statusData.add(DeviceStatusBean(1, "在线状态"))
        statusData.add(DeviceStatusBean(0, "离线状态"))
        // The label is set only for -1, 1 or 0; any other extra value leaves the label from the
        // layout.
        if(status==-1){
            tv_devicemanage_statename.text ="全部状态"
        }else if(status==1){
            tv_devicemanage_statename.text ="在线状态"
        }else if(status==0){
            tv_devicemanage_statename.text ="离线状态"
        }

        // Types are requested once, with the starting status, and are not reloaded when the status
        // filter changes.
        mPresenter.loadDeviceTypes(status)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_devicemanage_state -> showStatusDialog()
            R.id.ll_devicemanage_type -> showTypeDialog()
            R.id.iv_title_left -> finish()
        }
    }

    private fun showStatusDialog() {
        val dialog = DeviceStatusPopWindow(this, statusData)
        // The expanded icon and highlight colour stay until the pop-up reports onDissClick, which
        // restores them.
        iv_devicemanage_statelogo.setImageResource(R.mipmap.equipment_expand_icon)
        tv_devicemanage_statename.setTextColor(resources.getColor(R.color.col_app_btn))
        dialog.showPopWindow(ll_devicemanage_state, 0, 0)
        dialog.setOnItemClickListener(object : DeviceStatusPopWindow.OnClickListener {
            override fun onDissClick() {
                iv_devicemanage_statelogo.setImageResource(R.mipmap.equipment_retract_icon)
                tv_devicemanage_statename.setTextColor(resources.getColor(R.color.white))
            }

            override fun onItemClick(pos: Int) {
                // The !! throws if an entry has a null id; the three built in initView all have
                // ids.
                status = statusData[pos].id!!
                tv_devicemanage_statename.text = statusData[pos].name
                // Resetting to page 1 makes the next result replace the list rather than append to
                // it.
                pageNum = 1
                initData()
            }
        })
    }

    private fun showTypeDialog() {

        // Opening is skipped while types have not arrived or the presenter delivered null.
        if (typeData.size == 0)
            return

        val dialog = DeviceTypePopWindow(this, typeData)
        iv_devicemanage_typelogo.setImageResource(R.mipmap.equipment_expand_icon)
        tv_devicemanage_typename.setTextColor(resources.getColor(R.color.col_app_btn))
        dialog.showPopWindow(ll_devicemanage_type, 0, 0)
        dialog.setOnItemClickListener(object : DeviceTypePopWindow.OnClickListener {
            override fun onDissClick() {
                iv_devicemanage_typelogo.setImageResource(R.mipmap.equipment_retract_icon)
                tv_devicemanage_typename.setTextColor(resources.getColor(R.color.white))
            }

            override fun onItemClick(pos: Int) {
                // Picking a type keeps the current status, so both filters apply together.
                type = typeData[pos].id!!
                tv_devicemanage_typename.text = typeData[pos].name
                pageNum = 1
                initData()
            }
        })
    }

    // A null result keeps the previous list; otherwise the received list itself is held.
    override fun showDeviceTypes(types: ArrayList<DeviceTypeBean>?) {
        if (types != null) {
            typeData = types
        }
    }

    override fun showDeviceManages(list: ArrayList<DeviceManageBean>?) {
        // On page 1, a null or empty result shows the empty view. On a later page it ends the
        // load-more and pageNum stays put.
        if (pageNum == 1 && (list == null || list.size == 0)) {
            setViewEmpty(true)
            return
        }
        if (list != null && list.size != 0) {
            setViewEmpty(false)
            if (pageNum == 1) {
                mQuickAdapter.setList(list)
            } else {
                mQuickAdapter.addData(list)
            }
            // Example: a full first page sets pageNum to 2, so the next load-more asks for page 2.
            pageNum++
            if (list.size < Constant.pageSize) {
                mQuickAdapter.loadMoreModule.loadMoreEnd()
            } else {
                mQuickAdapter.loadMoreModule.loadMoreComplete()
            }
        } else {
            mQuickAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    private fun setViewEmpty(isEmpty: Boolean) {
        if (isEmpty) {
            // Clearing the adapter keeps stale rows from an earlier filter from reappearing when
            // the list is shown again.
            mQuickAdapter.setList(null)
            rv_devicemanage_list.visibility = View.GONE
            ll_empty_all.visibility = View.VISIBLE
        } else {
            rv_devicemanage_list.visibility = View.VISIBLE
            ll_empty_all.visibility = View.GONE
        }
    }

}
