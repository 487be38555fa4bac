/*
 * Drives the home tab: the user's devices in a two-column grid, a weather summary for a cached
 * area, and the user's name. Both presenters and the adapter are created in initView, and the
 * presenters report back through the HomeView and UserInfoView callbacks. The device list is
 * reloaded through initData with the current deviceType filter by pull-to-refresh, the device-type
 * popup and the fresh_device_list event. Weather follows the area code cached in DataCacheUtils
 * and changes when a select_city event arrives.
 */
package com.selvovik.wlw.main.tab

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.selvovik.wlw.R
import com.selvovik.wlw.adapter.HomeAdapter
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.base.BaseFragment
import com.selvovik.wlw.app.utils.DataCacheUtils
import com.selvovik.wlw.app.utils.RouteUtils
import com.selvovik.wlw.app.utils.ScrollGridLayoutManager
import com.selvovik.wlw.app.utils.ToolUtils
import com.selvovik.wlw.app.widget.popwindow.DeviceAddPopWindow
import com.selvovik.wlw.app.widget.popwindow.DeviceLinePopWindow
import com.selvovik.wlw.bean.HomeBean
import com.selvovik.wlw.bean.UserBean
import com.selvovik.wlw.bean.WeatherBean
import com.selvovik.wlw.mvp.view.HomeView
import com.selvovik.wlw.mvp.view.UserInfoView
import com.selvovik.wlw.presenter.HomePresenter
import com.selvovik.wlw.presenter.UserInfoPresenter2
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.fragment_home.*
import org.simple.eventbus.Subscriber

class HomeFragment : BaseFragment(), View.OnClickListener, HomeView, UserInfoView {

    /**
     * Filter passed to loadHomeList; stays -1 until the user picks an entry in the device-type
     * popup, then holds that entry's type.
     */
    var deviceType = -1

    lateinit var presenter: HomePresenter
    lateinit var infoPresenter: UserInfoPresenter2
    lateinit var quickAdapter: HomeAdapter


    companion object Factory {
        fun create(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_home
    }

    private fun initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .titleBar(ll_home_top)
                .init()
    }

    /**
     * Switches between the empty and filled weather panels; a non-empty code is also written to
     * the cache and triggers a weather request, so startup and select_city events share one path.
     */
    private fun updateWeather(areaCode: String?) {
        if (!TextUtils.isEmpty(areaCode)) {
            ll_home_weathernone.visibility = View.GONE
            ll_home_weatherhas.visibility = View.VISIBLE

            DataCacheUtils.setSelectAreaCode(areaCode)
            // Cannot be null here, because TextUtils.isEmpty is true for null.
            presenter.loadWeather(areaCode!!)

            val areaName = DataCacheUtils.getSelectAreaName()
            // The city label keeps its previous text when no area name is cached.
            if (!TextUtils.isEmpty(areaName)) {
                tv_home_weathercity.text = areaName
            }
        } else {
            ll_home_weathernone.visibility = View.VISIBLE
            ll_home_weatherhas.visibility = View.GONE
        }

    }

    private fun showAddPopWindow() {
        val addPopWindow = activity?.let { DeviceAddPopWindow(it) }
        addPopWindow!!.showAsDropDown(iv_home_add, 0, 0)

        addPopWindow.setOnItemClickListener(object : DeviceAddPopWindow.OnSelectClickListener {

            override fun onSelectClick(type: Int) {
                // Popup type 1 opens the scanner; every other type opens the manual device-adding
                // page.
                if (type == 1) {
                    RouteUtils.toScanPage(getMActivity())
                } else {
                    RouteUtils.toDeviceAddPage(getMActivity())
                }
            }
        })
    }

    private fun showDevicePopWindow() {
        val deviceLinePopWindow = activity?.let { DeviceLinePopWindow(it) }
        deviceLinePopWindow!!.showAsDropDown(tv_home_device, 0, 0)
        // Swaps the button icon to its retracted form while the popup is open; onDissClick swaps
        // it back.
        ToolUtils.setTextImage(getMActivity(), tv_home_device, R.mipmap.details_retract_icon, 3)

        deviceLinePopWindow.setOnItemClickListener(object : DeviceLinePopWindow.OnSelectClickListener {

            override fun onSelectClick(type: Int, typeName: String) {
                // Stores the filter and relabels the button before reloading, so initData requests
                // the newly chosen type.
                deviceType = type
                tv_home_device.text = typeName

                initData()
            }

            override fun onDissClick() {
                ToolUtils.setTextImage(getMActivity(), tv_home_device, R.mipmap.home_device_icon, 3)
            }
        })
    }

    override fun showLoading() {
        showProgress()
    }

    override fun hideLoading() {
        dissProgress()
        // Also ends a running pull-to-refresh animation, since loads started by refresh and by
        // other triggers both finish here; the null check covers the layout no longer being
        // present when a late callback arrives.
        if (srl_home_refresh != null) {
            srl_home_refresh.finishRefresh()
        }
    }

    override fun getBaseActivity(): BaseActivity? {
        return activity as BaseActivity?
    }

    override fun showHomeList(list: ArrayList<HomeBean>?) {
        // A null or empty list shows the empty panel and does not touch the adapter, so its
        // previous items stay loaded behind the hidden grid.
        if (list == null || list.size == 0) {
            ll_home_empty.visibility = View.VISIBLE
            rv_home_list.visibility = View.GONE
            return
        }

        ll_home_empty.visibility = View.GONE
        rv_home_list.visibility = View.VISIBLE
        quickAdapter.setList(list)
    }

    override fun showWeather(weatherBean: WeatherBean?) {
        if (weatherBean == null) {
            return
        }

        // Binding is skipped if any of the three weather views cannot be found.
        if (tv_home_weathertemp != null && tv_home_weathertext != null && tv_home_weatherrh != null) {
            tv_home_weathertemp.text = "${weatherBean.temp}°C"
            tv_home_weathertext.text = weatherBean.text
            tv_home_weatherrh.text = "${weatherBean.rh}%"
        }
    }

    override fun initData() {
        presenter.loadHomeList(deviceType)
    }

    override fun initListener() {
        // Load-more is disabled, so pull-to-refresh is the only gesture from this layout that
        // reaches initData.
        srl_home_refresh.setEnableLoadMore(false)
        srl_home_refresh.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                initData()
            }
        })

        quickAdapter.setOnItemClickListener(object : com.chad.library.adapter.base.listener.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val bean = quickAdapter.getItem(position)
                // Opens the details page keyed by the tapped item's project number and project
                // node.
                RouteUtils.toDeviceDetailsPage(getMActivity(), bean.projectNum!!, bean.projectNode!!)
            }
        })
    }

    /**
     * Creates both presenters and the adapter, which the other methods here read through lateinit
     * fields, so those methods depend on this having run first.
     */
    override fun initView() {
        infoPresenter = UserInfoPresenter2(this)
        presenter = HomePresenter(this)

        initImmersionBar()
        iv_home_add.setOnClickListener(this)
        tv_home_device.setOnClickListener(this)
        tv_home_name.setOnClickListener(this)
        ll_home_weather.setOnClickListener(this)

        quickAdapter = HomeAdapter()
        rv_home_list.layoutManager = ScrollGridLayoutManager(getMActivity(), 2)
        rv_home_list.adapter = quickAdapter

        // Requests the user info; the result arrives in onUserInfoLoaded and sets the name label.
        infoPresenter.loadUserInfo()
        // Restores the weather panel from the cached area code; with no cached code the empty
        // panel is shown.
        updateWeather(DataCacheUtils.getSelectAreaCode())
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.iv_home_add -> {
                showAddPopWindow()
            }
            R.id.tv_home_device -> {
                showDevicePopWindow()
            }
            R.id.tv_home_name -> {
                RouteUtils.toMyInfoPage(getMActivity())
            }
            R.id.ll_home_weather -> {
                RouteUtils.toCitySelectPage(getActivity())
            }
        }

    }

    /**
     * Reloads the list with the current filter whenever fresh_device_list is posted; the Boolean
     * payload is ignored.
     */
    @Subscriber(tag = "fresh_device_list")
    private fun updateDataWithTag(isFresh: Boolean) {
        initData()
    }

    @Subscriber(tag = "modify_userinfo_success")
    private fun updateDataWithTag4(isRefresh: Boolean) {
        infoPresenter.loadUserInfo()
    }

    @Subscriber(tag = "select_city")
    private fun updateDataWithTag5(areaCode: String) {
        // The posted area code goes through updateWeather, which also caches it and requests its
        // weather.
        updateWeather(areaCode)
    }

    override fun onUserInfoLoaded(bean: UserBean?) {
        // A null bean keeps the name already shown.
        if (bean != null) {
            tv_home_name.text = bean.userName
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
