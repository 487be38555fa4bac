/*
 * Shows a help screen made of a horizontal category list and a vertical list of the entries in the
 * selected category, plus fixed shortcut rows. initView creates the presenter and both adapters,
 * and initData asks the presenter to load the help list. The presenter reports back through
 * showHelpList, which fills the category list, highlights the first category and shows its
 * children. Tapping a category swaps the content list to that category's children, and tapping an
 * entry opens its detail page.
 */
package com.selvovik.wlw.mvp.ui.activity.me

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.RouteUtils
import com.selvovik.wlw.bean.HelpBean
import com.selvovik.wlw.presenter.HelpListPresenter
import com.selvovik.wlw.adapter.HelpDetailsAdapter
import com.selvovik.wlw.adapter.HelpTypeAdapter
import com.selvovik.wlw.mvp.view.HelpListView
import kotlinx.android.synthetic.main.activity_help.*

class HelpActivity : BaseActivity(), View.OnClickListener, HelpListView {
    override fun getBaseActivity(): BaseActivity? {
        return this@HelpActivity
    }
    // These lateinit fields are assigned only in initView, so reading them in initData or
    // initListener before initView runs throws UninitializedPropertyAccessException.
    lateinit var mPresenter: HelpListPresenter
    lateinit var mQuickAdapterType: HelpTypeAdapter
    lateinit var mQuickAdapterContent: HelpDetailsAdapter
    override fun getLayoutResId(): Int = R.layout.activity_help

    /**
     * 帮助列表
     */
    override  fun showHelpList(data : ArrayList<HelpBean>?) {
        // Null or empty data returns early and leaves both lists unchanged, so index 0 below is
        // only read when at least one category exists.
        if (data == null || data.size == 0)
            return
        mQuickAdapterType.setList(data)
        // Highlighting position 0 and loading its children keeps the content list in step with the
        // visible selection.
        mQuickAdapterType.setSelectedPosition(0)
        mQuickAdapterContent.setList(mQuickAdapterType.getItem(0).children)
    }
    override fun showLoading() {
        showProgress()
    }
    override fun dissLoading() {
        dissProgress()
    }
    override fun initData() {
        mPresenter.loadHelpList()
    }

    override fun initListener() {
        mQuickAdapterType.setOnItemClickListener { adapter, view, position ->
            mQuickAdapterType.setSelectedPosition(position)
            mQuickAdapterContent.setList(mQuickAdapterType.getItem(position).children)
        }
        mQuickAdapterContent.setOnItemClickListener { adapter, view, position ->
            var bean = mQuickAdapterContent.getItem(position)
            // TextUtils.isEmpty treats null as empty, so entries missing any of these fields are
            // ignored and the !! unwraps below never receive null.
            if (TextUtils.isEmpty(bean.id)||TextUtils.isEmpty(bean.title)||TextUtils.isEmpty(bean.htmlUrl))
                return@setOnItemClickListener
            RouteUtils.toHelpDetailsPage(mActivity,bean.id!!,bean.title!!,bean.htmlUrl!!)
        }
    }

    override fun initView() {
        mPresenter= HelpListPresenter(this)
        mQuickAdapterType= HelpTypeAdapter()
        rv_help_type.layoutManager= LinearLayoutManager(mActivity,LinearLayoutManager.HORIZONTAL,false)
        rv_help_type.adapter= mQuickAdapterType
        mQuickAdapterContent= HelpDetailsAdapter()
        rv_help_content.layoutManager= LinearLayoutManager(mActivity)
        rv_help_content.adapter= mQuickAdapterContent
        iv_title_left.setOnClickListener(this)
        ll_help_phone.setOnClickListener(this)
        ll_help_pswd.setOnClickListener(this)
        ll_help_handle.setOnClickListener(this)
        ll_help_scan.setOnClickListener(this)
    }
    override fun onClick(v: View?) {
        // A null view yields a null id, which matches no branch, so nothing happens.
        when (v?.id) {
            R.id.iv_title_left -> finish()
            R.id.ll_help_phone -> {
                RouteUtils.toModifyPhonePage(mActivity)
            }
            R.id.ll_help_pswd -> {
                RouteUtils.toModifyPswdPage(mActivity)
            }
            R.id.ll_help_handle -> {
                RouteUtils.toDeviceAddPage(mActivity)
            }
            R.id.ll_help_scan -> {
                RouteUtils.toScanPage(mActivity)
            }
        }
    }

}
