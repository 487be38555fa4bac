/*
 * Edits the company name on a screen with a transparent title bar and an empty title. initView
 * creates the presenter, wires the back and confirm buttons, and prefills the field from cached
 * user info. The confirm button hands the trimmed text to the presenter.
 */
package com.selvovik.wlw.mvp.ui.activity.me

import android.text.TextUtils
import android.view.View
import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.DataCacheUtils
import com.selvovik.wlw.presenter.ModifyCompanyPresenter
import com.selvovik.wlw.mvp.view.ContextView
import kotlinx.android.synthetic.main.activity_modify_company.*

class ModifyCompanyActivity : BaseActivity(), View.OnClickListener, ContextView {
    override fun getBaseActivity(): BaseActivity {
        return this@ModifyCompanyActivity
    }
    lateinit var mPresenter: ModifyCompanyPresenter
    override fun getLayoutResId(): Int = R.layout.activity_modify_company
    override fun showLoading() {
        showProgress()
    }
    override fun dissLoading() {
        dissProgress()
    }
    override fun initView() {
        // The presenter is created first because the confirm click handler calls it.
        mPresenter= ModifyCompanyPresenter(this)
        tv_title_middle.text= ""
        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setOnClickListener(this)
        tv_modifycompany_ok.setOnClickListener(this)

        var userbean= DataCacheUtils.getUserInfo()
        // The field is prefilled only when cached user info exists and its entName is non-empty;
        // otherwise it keeps its layout default.
        if (userbean!=null&& !TextUtils.isEmpty(userbean.entName)) et_modifycompany_name.setText(userbean.entName)
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_title_left -> finish()
            R.id.tv_modifycompany_ok -> {
                // Surrounding spaces are trimmed, so "  abc  " becomes "abc", and all-blank input
                // reaches the presenter as an empty string.
                var name= et_modifycompany_name.text.toString().trim()
                if (TextUtils.isEmpty(name)) name= ""
                mPresenter.modifyCompanyName(name)
            }
        }
    }

}
