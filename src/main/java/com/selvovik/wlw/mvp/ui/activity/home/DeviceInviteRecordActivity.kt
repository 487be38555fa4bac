/*
 * Shows a paged list of invite records for one project, loaded through a presenter, and lets the
 * user withdraw a pending invite. initView must run before initData and initListener, since they
 * use the lateinit presenter and adapter it creates. initData requests page pageNum, and the
 * load-more listener calls initData again. The presenter answers through showDeviceInvites, which
 * fills or appends rows and advances pageNum, and through onInviteWithdrawn after a confirmed
 * withdrawal.
 */
package com.selvovik.wlw.mvp.ui.activity.home

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.selvovik.wlw.R
import com.selvovik.wlw.adapter.DeviceInviteRecordAdapter
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.Constant
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.widget.dialog.MyTextDialog
import com.selvovik.wlw.bean.DeviceInviteRecordBean
import com.selvovik.wlw.mvp.view.DeviceInviteView
import com.selvovik.wlw.presenter.DeviceInviteRecordPresenter

class DeviceInviteRecordActivity :
    BaseActivity(), DeviceInviteView, View.OnClickListener {


    lateinit var mPresenter: DeviceInviteRecordPresenter
    lateinit var mQuickAdapter: DeviceInviteRecordAdapter
    var projectNum: String = ""
    override fun getLayoutResId(): Int {
        return R.layout.activity_device_invite_record
    }

    override fun getBaseActivity(): BaseActivity? {
        return this
    }

    override fun showLoading() {
        showProgress()
    }

    override fun dissLoading() {
        dissProgress()
    }

    override fun initData() {
        mPresenter.loadInviteRecords(projectNum, pageNum)
    }

    override fun initListener() {
        // Load-more reuses initData, so the next request uses whatever pageNum showDeviceInvites
        // last left.
        mQuickAdapter.loadMoreModule.setOnLoadMoreListener {
            initData()
        }
        mQuickAdapter.setOnItemChildClickListener(object : OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val bean = mQuickAdapter.getItem(position)
                when (view.id) {
                    // Withdraw reacts only when both status and isRevocation are 0; any other
                    // value, including null, ignores the tap. bean.id!! throws if the id is null.
                    R.id.tv_item_deviceinviterecorde_withdraw -> if (bean.status != null && bean.status == 0) {
                        if (bean.isRevocation != null && bean.isRevocation == 0) {
                            showWithdrawTipDialog(bean.id!!)
                        }
                    }
                }
            }

        })
    }

    override fun initView() {
        mPresenter = DeviceInviteRecordPresenter(this)
        // If the extra is missing, calling toString on the null result stores the text "null", not
        // an empty string.
        projectNum = intent.getStringExtra("projectNum").toString()
        findViewById<TextView>(R.id.tv_title_middle).setText("邀请记录")
        findViewById<Toolbar>(R.id.tb_title_all).setBackgroundColor(
            resources.getColor(
                R.color.transparent
            )
        )
        findViewById<ImageView>(R.id.iv_title_left).setBackgroundColor(
            resources.getColor(
                R.color.transparent
            )
        )
        findViewById<TextView>(R.id.tv_empty_tip).setText("暂无邀请记录")


        mQuickAdapter = DeviceInviteRecordAdapter()
        findViewById<RecyclerView>(R.id.rv_deviceinviterecord_list).layoutManager =
            LinearLayoutManager(getMActivity())
        findViewById<RecyclerView>(R.id.rv_deviceinviterecord_list).adapter = mQuickAdapter

        findViewById<ImageView>(R.id.iv_title_left).setOnClickListener(this@DeviceInviteRecordActivity)
    }

    /**
     * Next page to request; starts at 1 and only grows after a non-empty page is shown.
     */
    var pageNum = 1
    /**
     * Page 1 empty shows the empty view. A later empty page ends the load-more without changing
     * pageNum.
     */
    override fun showDeviceInvites(list: ArrayList<DeviceInviteRecordBean>?) {
        // An empty first page shows the empty view and leaves pageNum at 1, so a later load
        // retries page 1.
        if (pageNum == 1 && (list == null || list.size == 0)) {
            setViewEmpty(true)
            return
        } else if (list == null || list.size == 0) {
            mQuickAdapter.loadMoreModule.loadMoreEnd()
            return
        }
        setViewEmpty(false)
        // Page 1 replaces the rows; later pages append to them.
        if (pageNum == 1) {
            mQuickAdapter.setList(list)
        } else {
            mQuickAdapter.addData(list)
        }
        pageNum++
        if (list.size < Constant.pageSize) {
            mQuickAdapter.loadMoreModule.loadMoreEnd()
        } else {
            mQuickAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun setViewEmpty(isEmpty: Boolean) {
        if (isEmpty) {
            // Clears any earlier rows so none remain behind the empty view.
            mQuickAdapter.setList(null)
            findViewById<RecyclerView>(R.id.rv_deviceinviterecord_list).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_empty_all).visibility = View.VISIBLE
        } else {
            findViewById<RecyclerView>(R.id.rv_deviceinviterecord_list).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_empty_all).visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_title_left -> finish()
        }
    }

    override fun onInviteWithdrawn() {
        ToastUtils.showToast(getMActivity(), "撤回成功")
        // After a successful withdrawal the screen closes instead of reloading the list.
        finish()
    }

    private fun showWithdrawTipDialog(id: String) {
        val dialog = MyTextDialog(getMActivity(), R.style.MyDialog)
        dialog.show()
        // Only the dialog buttons close it; back or outside taps do not.
        dialog.setCancelable(false)
        dialog.setDialogData(
            0,
            "",
            "确定撤回对该好友的邀请吗？",
            "",
            "取消",
            "确定"
        )
        dialog.setOnDialogClickListener(object : MyTextDialog.MyDialogClickListener {
            override fun onCancelClick() {
                dialog.dismiss()
            }

            // Dismisses first, then asks the presenter to withdraw; success comes back through
            // onInviteWithdrawn.
            override fun onConfirmClick() {
                dialog.dismiss()
                mPresenter.withdrawInvite(id)
            }

            override fun onOkClick() {
                dialog.dismiss()
            }
        })
    }
}
