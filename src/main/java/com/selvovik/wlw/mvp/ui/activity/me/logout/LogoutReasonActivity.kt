/*
 * Collects the user's reasons for closing the account as a multi-select list and passes them to
 * the SMS verification step. LogoutReasonPresenter loads the reason strings, and showStringList
 * wraps each one as an unselected bean and appends a fixed "other reason" entry at the end. Item
 * clicks toggle the selection, and the last item also shows or hides a free-text field. On
 * confirm, the selected titles are joined with semicolons in list order, with the free text
 * replacing the "other" title when it is filled. An empty result shows a toast instead of
 * navigating.
 */
package com.selvovik.wlw.mvp.ui.activity.me.logout

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.orhanobut.logger.Logger
import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.RouteUtils
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.bean.LogoutReasontBean
import com.selvovik.wlw.presenter.LogoutReasonPresenter
import com.selvovik.wlw.adapter.LogoutReasonAdapter
import com.selvovik.wlw.mvp.view.StringListView
import kotlinx.android.synthetic.main.activity_logout_reason.*

class LogoutReasonActivity : BaseActivity(), View.OnClickListener, StringListView {
    lateinit var mQuickAdapter:LogoutReasonAdapter
    lateinit var mPresenter:LogoutReasonPresenter

    override fun getLayoutResId(): Int = R.layout.activity_logout_reason

    override fun initView() {
        mPresenter = LogoutReasonPresenter(this)
        tv_title_middle.text = "注销原因"
        iv_title_left.setOnClickListener(this)
        tv_logoutreason_ok.setOnClickListener(this)
        mQuickAdapter = LogoutReasonAdapter()
        rv_logoutreason_select.layoutManager = LinearLayoutManager(getMActivity())
        rv_logoutreason_select.adapter = mQuickAdapter

        // Stays hidden until the trailing "other" item is selected.
        et_logoutreason_reason.visibility = View.GONE
    }

    override fun initData() {
        mPresenter.loadLogoutReasons()
    }

    override fun initListener() {
        mQuickAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mQuickAdapter.getItem(position)
            // Throws if isChose is null; beans built in showStringList always start as
            // false.
            bean.isChose = !bean.isChose!!
            mQuickAdapter.notifyItemChanged(position)

            // The last item is "other reason": it shows or hides the free-text input
            if(position == mQuickAdapter.data.size -1){
                if(bean.isChose == true){
                    et_logoutreason_reason.visibility = View.VISIBLE
                }else{
                    et_logoutreason_reason.visibility = View.GONE
                    et_logoutreason_reason.setText("")
                }

            }
        }
    }

    override fun showStringList(datas: ArrayList<String>?) {
        val beans = ArrayList<LogoutReasontBean>()
        // The not-null assertion throws if the presenter passes null rather than a list.
        for(data in datas!!){
            val bean = LogoutReasontBean(data,false)
            beans.add(bean)
        }
        // Added after the loaded reasons, so it is always at the last position that initListener
        // checks.
        beans.add(LogoutReasontBean("其他原因",false))
        mQuickAdapter.setList(beans)
    }

    override fun showLoading() {
        showProgress()
    }

    override fun dissLoading() {
        dissProgress()
    }

    override fun getBaseActivity(): BaseActivity? = this

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_title_left -> finish()
            R.id.tv_logoutreason_ok ->{
                // Trimmed, so input that is only whitespace counts as empty and falls back to the
                // item title.
                val reason = et_logoutreason_reason.text.toString().trim()
                var result: String = ""
                for(data in mQuickAdapter.data){
                    if(data.isChose == true){
                        // The match is on the title text, so any loaded reason with the same title
                        // takes this branch too.
                        if(TextUtils.equals(data.title,"其他原因")){
                            // For example, selecting reason A and "other" with the text "moving"
                            // gives "A;moving", while leaving the text empty gives A joined with
                            // the "other" title.
                            var str = if(TextUtils.isEmpty(reason)){
                                data.title!!
                            }else{
                                reason
                            }

                            if(TextUtils.isEmpty(result)){
                                result = str
                            }else{
                                result = "$result;$str"
                            }

                        }else{
                            // The first selected item starts the result, and each later one adds a
                            // semicolon and its title.
                            if(TextUtils.isEmpty(result)){
                                result = data.title!!
                            }else{
                                result = "$result;${data.title}"
                            }

                        }
                    }
                }

                // When nothing is selected the result stays empty, so the toast appears and no
                // navigation happens.
                if(TextUtils.isEmpty(result)){
                    ToastUtils.showToast(getMActivity(),"请选择注销原因")
                }else{
                    Logger.e("注销原因："+result)
                    RouteUtils.toLogoutSmsPage(getMActivity(),result)
                }
            }
        }
    }
}
