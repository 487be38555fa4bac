/*
 * Screen where the user types a region keyword, runs a search and picks one result. initView
 * creates the presenter and the adapter, and the listeners then use both. The search action on the
 * keyboard stores the trimmed text in keyword and calls initData, which asks CitySearchPresenter
 * to search. The presenter reports back through showCitySearchResult, which fills the list or
 * shows the empty block. Tapping a row saves a display name in DataCacheUtils, posts the area code
 * on EventBus with the tag "select_city" and closes the screen.
 */
package com.selvovik.wlw.mvp.ui.activity.home

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.DataCacheUtils
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.ToolUtils
import com.selvovik.wlw.bean.CitySearchBean
import com.selvovik.wlw.presenter.CitySearchPresenter
import com.selvovik.wlw.adapter.CitySearchAdapter
import com.selvovik.wlw.mvp.view.CitySearchView
import kotlinx.android.synthetic.main.activity_city_search.*
import org.simple.eventbus.EventBus

/**
 * 输入查找地区界面
 */
class CitySearchActivity : BaseActivity(), View.OnClickListener, CitySearchView {
    override fun showLoading() {
        showProgress()
    }

    override fun dissLoading() {
        dissProgress()
    }

    override fun getBaseActivity(): BaseActivity? {
        return this
    }

    /**
     * Both lateinit fields are assigned only in initView, so initListener and initData throw if
     * they run before it.
     */
    lateinit var mPresenter: CitySearchPresenter

    lateinit var mQuickAdapter  //适配器
            : CitySearchAdapter


    /*
    变量
     */
    var keyword: String = ""

    /*
    方法
     */
    private fun setViewEmpty(isEmpty: Boolean) {
        // Only the true branch clears the adapter; the false branch just swaps visibility and
        // leaves the caller to set the list.
        if (isEmpty) {
            mQuickAdapter.setList(null)
            rv_citysearch_content.setVisibility(View.GONE)
            ll_empty_all.visibility = View.VISIBLE
        } else {
            rv_citysearch_content.setVisibility(View.VISIBLE)
            ll_empty_all.visibility = View.GONE
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_city_search

    override fun initData() {
        // A blank keyword clears the list instead of calling the presenter.
        if (!TextUtils.isEmpty(keyword)) {
            mPresenter.searchCity(keyword)
        } else {
            mQuickAdapter.setList(null)
        }

    }

    override fun initListener() {
        et_citysearch_text.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        val rawKeyword = et_citysearch_text.getText().toString()
                        val trimmedKeyword = rawKeyword.trim()
                        // Trimming before the check makes input of only spaces count as empty, so
                        // it shows the toast and runs no search.
                        if (TextUtils.isEmpty(trimmedKeyword)) {
                            ToastUtils.showToast(mActivity, "请输入要查询的内容")
                        } else {
                            ToolUtils.hideSoftKeyboard(mActivity, et_citysearch_text)
                            keyword = trimmedKeyword
                            initData()
                        }
                    }
                }
                // Returning false marks the action as not consumed, so the editor's default
                // handling still runs.
                return false
            }
        })

        mQuickAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val bean = mQuickAdapter.getItem(position)
                val countyCode = bean.adcode!!
                // The name falls back from county to city to province, then to an empty string; a
                // row with a blank county name and a city name stores the city name.
                val countyName = if (!TextUtils.isEmpty(bean.countyName)) {
                    bean.countyName!!
                } else if (!TextUtils.isEmpty(bean.cityName)) {
                    bean.cityName!!
                } else if (!TextUtils.isEmpty(bean.provinceName)) {
                    bean.provinceName!!
                } else {
                    ""
                }
                DataCacheUtils.setSelectAreaName(countyName)
                // Subscribers registered for the "select_city" tag receive the code, while the
                // name travels separately through DataCacheUtils, which is set just before.
                EventBus.getDefault().post(countyCode,"select_city")
                finish()
            }

        })
    }

    override fun initView() {
        mPresenter = CitySearchPresenter(this)
        /*
        初始化title
         */
        tv_title_middle.text = "选择城市"
        // Transparent backgrounds for the title bar and back icon.
        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent))
        tv_empty_tip.text = "未查询到您搜索的地区~"

        mQuickAdapter = CitySearchAdapter()
        rv_citysearch_content.layoutManager = LinearLayoutManager(mActivity)
        rv_citysearch_content.adapter = mQuickAdapter
        iv_title_left.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_title_left -> {//返回icon按钮
                finish()
            }
        }
    }

    override fun showCitySearchResult(list: ArrayList<CitySearchBean>?) {
        // A null list and a list of size zero both lead to the empty view.
        if (list == null || list.size == 0) {
            setViewEmpty(true)
        } else {
            setViewEmpty(false)
            // The keyword is set before setList, so the new rows are bound with the current query.
            mQuickAdapter.setKeyword(keyword)
            mQuickAdapter.setList(list)
        }
    }
}
