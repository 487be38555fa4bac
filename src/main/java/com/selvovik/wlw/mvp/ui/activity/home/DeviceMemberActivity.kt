/*
 * Shows a paged list of a device's members and lets the current user act on other members
 * according to both users' statuses. initView reads the caller's status and project number from
 * the intent and builds the adapter. initListener then wires load-more to initData and item taps
 * to the action dialog; it needs initView to have run first because it uses the lateinit adapter.
 * initData asks MemberPresenter for page pageNum, and the presenter answers through the
 * DeviceMemberView callbacks, so pageNum is the state both sides depend on.
 */
package com.selvovik.wlw.mvp.ui.activity.home

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.Constant
import com.selvovik.wlw.app.widget.dialog.MyTextDialog
import com.selvovik.wlw.app.widget.dialog.RemberDealDialog
import com.selvovik.wlw.mvp.view.DeviceMemberView
import com.selvovik.wlw.adapter.DeviceMemberAdapter
import com.selvovik.wlw.presenter.MemberPresenter
import com.selvovik.wlw.bean.DeviceMemberBean
import kotlinx.android.synthetic.main.activity_device_member.*

import java.util.ArrayList

class DeviceMemberActivity : BaseActivity(), View.OnClickListener,
    DeviceMemberView {


    /**
     * Next page to request. At 1 a result replaces the list, and above 1 it is appended;
     * showMembers adds one after each non-empty page, so two loaded pages leave it at 3.
     */
    var pageNum = 1
    /**
     * Status of the current user, taken from the intent with 0 as default; only the values 1 and 2
     * ever open the action dialog.
     */
    var meUserStatus: Int = 0
    var projectNum: String = ""

    lateinit var mPresenter: MemberPresenter
    lateinit var mQuickAdapter: DeviceMemberAdapter


    override fun getLayoutResId(): Int {
        return R.layout.activity_device_member
    }

    override fun initView() {
        mPresenter = MemberPresenter(this)
        meUserStatus = intent.getIntExtra("meUserStatus", 0)
        // toString() on an absent extra gives the text "null" rather than throwing.
        projectNum = intent.getStringExtra("projectNum").toString()
        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent))
        tv_empty_tip.text = "暂无成员"
        // The adapter receives the viewer's status as well.
        mQuickAdapter = DeviceMemberAdapter(meUserStatus)
        rv_devicemember_list.layoutManager = LinearLayoutManager(mActivity)
        rv_devicemember_list.adapter = mQuickAdapter
        iv_title_left.setOnClickListener(this)
    }

    override fun initListener() {
        // Load-more just re-runs initData, relying on showMembers having already advanced pageNum.
        mQuickAdapter.loadMoreModule.setOnLoadMoreListener(
            object : OnLoadMoreListener {
                override fun onLoadMore() {
                    initData()
                }
            }
        )
        mQuickAdapter.setOnItemClickListener(
            object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    val bean = mQuickAdapter.getItem(position)
                    // Example: a status-1 viewer tapping a status-3 row opens the dialog, a
                    // status-1 viewer tapping another status-1 row does nothing, and a status-2
                    // viewer reaches the dialog only for status-3 rows.
                    if (meUserStatus == 1) {
                        //转让跟xiugai等级  只有群主才有   只可以处理非本人的其他人
                        if (bean.userStatus != 1) {
                            showDealDialog(position, bean.userStatus!!, bean)
                            return
                        }
                    }
                    if (meUserStatus == 2) {
                        //删除成员  管理员的权限   只可以处理普通成员
                        if (bean.userStatus == 3) {
                            showDealDialog(position, bean.userStatus!!, bean)
                        }
                    }
                }
            }
        )
    }

    override fun initData() {
        mPresenter.loadMemberList(projectNum, pageNum)
    }

    private fun showDealDialog(position: Int, itemUserStatus: Int, bean: DeviceMemberBean) {
        // Both statuses go to the dialog; which of the three actions it offers is decided inside
        // RemberDealDialog.
        val dialog = RemberDealDialog(mActivity, R.style.MyDialog, meUserStatus, itemUserStatus)
        dialog.show()
        dialog.setOnClickItemListener(object : RemberDealDialog.OnClickItemListener {
            override fun onRemberLevelClick() {
                //更改等级
                if (bean.userStatus == 2) {
                    mPresenter.changeMemberLevel(projectNum, bean.id!!, 1)
                } else if (bean.userStatus == 3) {
                    mPresenter.changeMemberLevel(projectNum, bean.id!!, 2)
                }
            }

            override fun onRemberDeleteClick() {
                //删除成员
                showDeleteTipDialog(position, bean.id!!)
            }

            override fun onRemberTransferClick() {
                //转让群主
                showTransferTipDialog(position, bean.id!!)
            }
        })
    }

    private fun showDeleteTipDialog(position: Int, id: String) {
        // With setCancelable(false) only the buttons close the dialog. All three dismiss it, but
        // only confirm sends the delete.
        val deleteTipDialog = MyTextDialog(mActivity, R.style.MyDialog)
        deleteTipDialog.show()
        deleteTipDialog.setCancelable(false)
        deleteTipDialog.setDialogData(
            0,
            "确定要删除该成员吗?",
            "删除后，将解除该成员与设备的绑定关系",
            "",
            "取消",
            "确定"
        )

        deleteTipDialog.setOnDialogClickListener(object : MyTextDialog.MyDialogClickListener {
            override fun onCancelClick() {
                deleteTipDialog.dismiss()
            }

            override fun onConfirmClick() {
                deleteTipDialog.dismiss()
                // The row position goes with the request so removeMember can drop that
                // row without reloading.
                mPresenter.deleteMember(position, projectNum, id)
            }

            override fun onOkClick() {
                deleteTipDialog.dismiss()
            }
        })
    }

    private fun showTransferTipDialog(position: Int, id: String) {
        // Confirm sends projectNum and the member id; the tapped position is not passed on for a
        // transfer.
        val transferDialog = MyTextDialog(mActivity, R.style.MyDialog)
        transferDialog.show()
        transferDialog.setCancelable(false)
        transferDialog.setDialogData(
            0,
            "确定要把机主身份转让给他人吗?",
            "转让成功后，您将自动降级为访客",
            "",
            "取消",
            "确定"
        )

        transferDialog.setOnDialogClickListener(object : MyTextDialog.MyDialogClickListener {
            override fun onCancelClick() {
                transferDialog.dismiss()
            }

            override fun onConfirmClick() {
                transferDialog.dismiss()
                mPresenter.transferDevice(projectNum, id)
            }

            override fun onOkClick() {
                transferDialog.dismiss()
            }
        })
    }


    /**
     * Going empty also clears the adapter's data, so a later non-empty page starts from a blank
     * list.
     */
    private fun setViewEmpty(empty: Boolean) {
        if (empty) {
            mQuickAdapter.setList(null)
            rv_devicemember_list.visibility = View.GONE
            ll_empty_all.visibility = View.VISIBLE
        } else {
            rv_devicemember_list.visibility = View.VISIBLE
            ll_empty_all.visibility = View.GONE
        }
    }

    override fun reloadMembers() {
        // Resetting to 1 makes the next showMembers replace the list instead of appending to it.
        pageNum = 1
        initData()
    }

    override fun onDeviceTransferred() {
        // A successful transfer closes the screen rather than reloading the list.
        finish()
    }

    override fun showMembers(list: ArrayList<DeviceMemberBean>?) {
        // An empty first page switches to the empty view. An empty later page leaves the list and
        // ends the load-more.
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
            // Only non-empty pages advance the counter, so an empty or failed page leaves it on
            // the same page for the next load-more. Example: page 1 with fewer rows than
            // Constant.pageSize sets pageNum to 2 and ends load-more.
            pageNum++
            if (list.size < Constant.pageSize) {
                // last page reached
                mQuickAdapter.loadMoreModule.loadMoreEnd()
            } else {
                // more pages may follow
                mQuickAdapter.loadMoreModule.loadMoreComplete()
            }
        } else {
            // An empty or null later page keeps the rows already shown and stops further loading.
            mQuickAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun showLoading() {
        showProgress()
    }

    override fun hideLoading() {
        dissProgress()
    }

    /**
     * Gives the presenter this activity as its host.
     */
    override fun getActivity(): BaseActivity {
        return this
    }

    override fun removeMember(position: Int) {
        // The position is the one captured when the row was tapped, sent back by the presenter
        // after deleteMember.
        mQuickAdapter.removeAt(position)
    }


    override fun onClick(v: View?) {
        // The back arrow is the only view registered with this listener.
        when (v?.id) {
            R.id.iv_title_left -> {
                finish()
            }
        }
    }


}
