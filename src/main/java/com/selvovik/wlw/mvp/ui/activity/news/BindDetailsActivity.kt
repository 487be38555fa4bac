/*
 * Shows one device-bind request and lets the user approve or reject it. initView creates both
 * presenters and reads the request id from the launching intent. initData then asks
 * NewsDetailPresenter to load that id, and the presenter calls back into displayNewsDetail, which
 * fills the views and switches between the pending action row and the audit-result section. The
 * agree and reject buttons send the same id to DeviceBindPresenter, which answers through
 * onBindAudited. initData relies on the presenter and newsId that initView sets, so initView has
 * to run first.
 */
package com.selvovik.wlw.mvp.ui.activity.news

import android.text.TextUtils
import android.view.View
import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.DialogUtils
import com.selvovik.wlw.app.utils.GlideUtils
import com.selvovik.wlw.app.widget.dialog.MyTextDialog
import com.selvovik.wlw.bean.NewsDetailsBean
import com.selvovik.wlw.presenter.DeviceBindPresenter
import com.selvovik.wlw.presenter.NewsDetailPresenter
import com.selvovik.wlw.mvp.view.NewsDetailDisplayView
import com.selvovik.wlw.mvp.view.PositionView
import kotlinx.android.synthetic.main.activity_bind_details.*

/*
 * ----------------------------------------------------------------
 * 绑定详情
 * ----------------------------------------------------------------
 */
class BindDetailsActivity : BaseActivity(), View.OnClickListener, NewsDetailDisplayView, PositionView {
    // Both presenters are assigned only in initView; touching either one earlier throws
    // UninitializedPropertyAccessException.
    lateinit var mPresenter: NewsDetailPresenter
    lateinit var mAduitPresenter: DeviceBindPresenter
    // Stays empty until initView copies the intent extra into it, and it is reused unchanged for
    // loading and for both audit calls.
    var newsId: String = ""
    // Holds the phoneData of the last loaded detail so the click handler can show it; before any
    // detail arrives it is empty, so tapping the row does nothing.
    var applyterm: String? = ""
    override fun getLayoutResId(): Int = R.layout.activity_bind_details

    override fun getActivity() = this

    override fun initData() {
        mPresenter.loadNewsDetails(newsId)
    }

    override fun initView() {
        mPresenter = NewsDetailPresenter(this)
        mAduitPresenter = DeviceBindPresenter(this)
        // toString() turns the nullable extra into the non-null String this field requires.
        newsId = intent.getStringExtra("newsId").toString()
        tv_title_middle.setText("绑定详情")
        // Clears the backgrounds of the title bar and the back arrow so the screen behind them
        // shows through.
        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setOnClickListener(this)
        tv_binddetails_agree.setOnClickListener(this)
        tv_binddetails_reject.setOnClickListener(this)
        ll_binddetails_applyterm.setOnClickListener(this)
    }

    // Each button is routed by its view id; a click from any other view, or a null view, matches
    // no branch and is ignored.
    override fun onClick(v: View?) { //当点击事件回调的时候调用
        when (v?.id) {
            R.id.iv_title_left -> {  //左边箭头详情界面点击后返回
                finish()
            }
             //同意和拒绝的按钮，
            R.id.tv_binddetails_agree -> {
                // Code 1 means agree and code 2 means reject; the result comes back through
                // onBindAudited, not as a return value.
                mAduitPresenter.bindAudit(newsId, 1)
            }
            R.id.tv_binddetails_reject -> {
                mAduitPresenter.bindAudit(newsId, 2)
            }
            R.id.ll_binddetails_applyterm -> {  //申请终端，点击后展示
                // TextUtils.isEmpty is true for both null and "", so the dialog opens only when
                // the detail carried terminal data.
                if (!TextUtils.isEmpty(applyterm))
                    DialogUtils.showApplytermDialog(this, applyterm)
            }
        }
    }

    override fun displayNewsDetail(bean: NewsDetailsBean?) {
        // A null detail leaves every view as the layout defined it.
        if (null == bean) return
        // imageVo may be null, and the safe call then passes a null url to the loader.
        GlideUtils.createGlideEngine().loadImageNomal(bean.imageVo?.url,iv_binddetails_pic)
        tv_binddetails_name.setText(bean.projectName) //机器名称
        tv_binddetails_label.setText(bean.modelNumber) //机器型号
        tv_binddetails_remark.setText(bean.remark )   //备注名称
        tv_binddetails_code.setText("机器码：" + bean.projectNum)
        tv_binddetails_applypeople.setText(bean.userName) //申请人姓名
        tv_binddetails_applytime.setText(bean.createTime) //申请时间
        // Saved here so the applyterm click handler can reuse it later.
        applyterm = bean.phoneData
        // An empty value shows a grey placeholder and a real value shows in white; the remark
        // block below follows the same rule.
        when {
            TextUtils.isEmpty(applyterm) -> {
                tv_binddetails_applyterm.setText("未获取")
                tv_binddetails_applyterm.setTextColor(resources.getColor(R.color.col_text2))
            }
            else -> {
                tv_binddetails_applyterm.setText(applyterm)
                tv_binddetails_applyterm.setTextColor(resources.getColor(R.color.white))
            }
        }
        if (TextUtils.isEmpty(bean.content)) {
            tv_binddetails_applyremark.setText("暂无附言")
            tv_binddetails_applyremark.setTextColor(resources.getColor(R.color.col_text2))
        } else {
            tv_binddetails_applyremark.setText(bean.content)
            tv_binddetails_applyremark.setTextColor(resources.getColor(R.color.white))
        }
        // Status 0 shows the agree and reject row and hides the audit section, while 1 and 2 do
        // the reverse. Any other status changes no visibility, so the layout defaults stay.
        when (bean.status) {
            0 -> {//待处理
                tv_binddetails_audittitle.visibility = View.GONE
                ll_binddetails_auditcontent.visibility = View.GONE
                ll_binddetails_deal.visibility = View.VISIBLE
            }
            1 -> {//已同意
                ll_binddetails_deal.visibility = View.GONE
                tv_binddetails_audittitle.visibility = View.VISIBLE
                ll_binddetails_auditcontent.visibility = View.VISIBLE
                tv_binddetails_audittime.setText(bean.auditTime)//审核时间
                // Only checkType 1 shows the auditor row; 2 and every unknown value hide it.
                // Unknown values also get an empty type label.
                when (bean.checkType) {//申请类型 1-机主+管理 2-密码
                    1 -> {
                        tv_binddetails_audittype.setText("机主+管理")
                        setAuditPeopleView(true, bean)
                    }
                    2 -> {
                        tv_binddetails_audittype.setText("密码")
                        setAuditPeopleView(false, bean)
                    }
                    else -> {
                        tv_binddetails_audittype.setText("")
                        setAuditPeopleView(false, bean)
                    }
                }
                tv_binddetails_auditresult.setText("通过")
                tv_binddetails_auditresult.setTextColor(resources.getColor(R.color.col_08D860))
            }
            // Mirrors the approved branch except for the red "未通过" result text.
            2 -> {//已拒绝
                ll_binddetails_deal.visibility = View.GONE
                tv_binddetails_audittitle.visibility = View.VISIBLE
                ll_binddetails_auditcontent.visibility = View.VISIBLE
                tv_binddetails_audittime.setText(bean.auditTime)
                when (bean.checkType) {
                    1 -> {
                        tv_binddetails_audittype.setText("机主+管理")
                        setAuditPeopleView(true, bean)
                    }
                    2 -> {
                        tv_binddetails_audittype.setText("密码")
                        setAuditPeopleView(false, bean)
                    }
                    else -> {
                        tv_binddetails_audittype.setText("")
                        setAuditPeopleView(false, bean)
                    }
                }
                tv_binddetails_auditresult.setText("未通过")
                tv_binddetails_auditresult.setTextColor(resources.getColor(R.color.col_red))
            }
        }
    }

    // isLook true shows the auditor name with a role suffix taken from auditUserStatus (1 gives
    // "(机主)", 2 gives "(管理员)", any other value gives none); false only hides the row and leaves
    // its old texts in place.
    private fun setAuditPeopleView(isLook: Boolean, bean: NewsDetailsBean) {
        if (isLook) {
            ll_binddetails_auditpeople.visibility=View.VISIBLE
            tv_binddetails_auditpeople.setText(bean.auditUserName) //审核人
            when (bean.auditUserStatus) {
                1 -> {
                    tv_binddetails_auditstate.setText("(机主)")
                }
                2 -> {
                    tv_binddetails_auditstate.setText("(管理员)")
                }
                else -> {
                    tv_binddetails_auditstate.setText("")
                }
            }
        } else {
            ll_binddetails_auditpeople.visibility =View.GONE
        }
    }

    // Maps the presenters' loading callbacks onto the progress indicator supplied by BaseActivity.
    override fun showLoading() {
        showProgress()
    }

    override fun hideLoading() {
        dissProgress()
    }

    // This is the PositionView callback, and the status argument is ignored. The dialog cannot
    // be dismissed with back, and only the OK button also closes this screen. The cancel and
    // confirm buttons just dismiss the dialog and leave the user here.
    override fun onBindAudited(status: Int) {
        // mActivity comes from BaseActivity. The listener is attached after show(), which is
        // enough because it is only used when a button is pressed.
        val dialog = MyTextDialog(mActivity, R.style.MyDialog)
        dialog.show()
        dialog.setCancelable(false)
        dialog.setDialogData(0, "温馨提示", "操作成功", "我知道了", "", "")
        dialog.setOnDialogClickListener(object : MyTextDialog.MyDialogClickListener {
            override fun onCancelClick() {
                dialog.dismiss()
            }
            override fun onConfirmClick() {
                dialog.dismiss()
            }

            override fun onOkClick() {
                dialog.dismiss()
                finish()
            }
        })
    }
}
