/*
 * A city picker showing recently visited areas, the located city, and a province, city and county
 * drill-down, all fed by CityPresenter callbacks. Every way of choosing ends in selectCity. This
 * screen also subscribes to the event that selectCity posts, which is what closes it. Locating
 * goes out to a separate page and comes back through onActivityResult, which turns the cached
 * position into a lookup of the located city.
 */
package com.selvovik.wlw.mvp.ui.activity.home

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.selvovik.wlw.R
import com.selvovik.wlw.adapter.CityAdapter
import com.selvovik.wlw.adapter.CityHistoryAdapter
import com.selvovik.wlw.adapter.CountyAdapter
import com.selvovik.wlw.adapter.ProvinceAdapter
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.DataCacheUtils
import com.selvovik.wlw.app.utils.RouteUtils
import com.selvovik.wlw.bean.CityHistoryBean
import com.selvovik.wlw.bean.LatAndLngInfoBean
import com.selvovik.wlw.bean.SelectProvinceBean
import com.selvovik.wlw.mvp.view.CitySelectView
import com.selvovik.wlw.presenter.CityPresenter
import kotlinx.android.synthetic.main.activity_city_select.*
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

///
///@Description:选择城市（最近访问、定位、省市区三级）
///
class CitySelectActivity : BaseActivity(), View.OnClickListener, CitySelectView {

    lateinit var mPresenter: CityPresenter
    lateinit var provinceAdapter: ProvinceAdapter
    lateinit var cityAdapter: CityAdapter
    lateinit var countyAdapter: CountyAdapter
    lateinit var historyAdapter: CityHistoryAdapter

    //定位到的城市
    var latLngInfo: LatAndLngInfoBean? = null

    override fun getLayoutResId(): Int = R.layout.activity_city_select

    override fun initView() {
        mPresenter = CityPresenter(this)

        //title初始化
        tv_title_middle.text = "选择城市"
        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent))

        historyAdapter = CityHistoryAdapter()
        rv_cityselect_history.layoutManager = GridLayoutManager(mActivity, 4)
        rv_cityselect_history.adapter = historyAdapter

        provinceAdapter = ProvinceAdapter()
        rv_cityselect_province.layoutManager = LinearLayoutManager(mActivity)
        rv_cityselect_province.adapter = provinceAdapter

        cityAdapter = CityAdapter()
        rv_cityselect_city.layoutManager = LinearLayoutManager(mActivity)
        rv_cityselect_city.adapter = cityAdapter

        countyAdapter = CountyAdapter()
        rv_cityselect_county.layoutManager = LinearLayoutManager(mActivity)
        rv_cityselect_county.adapter = countyAdapter

        iv_title_left.setOnClickListener(this)
        ll_cityselect_search.setOnClickListener(this)
        tv_cityselect_location.setOnClickListener(this)
    }

    /**
     * Starts the history load and the province-tree load. Each answer fills its own list, so the
     * order they arrive in does not matter.
     */
    override fun initData() {
        mPresenter.loadCityHistory()
        mPresenter.loadChoiceCity()
    }

    override fun initListener() {
        //省：显示其下的市，清空区
        provinceAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Choosing a province replaces the cities and clears the counties, so a county
                // from the previous province cannot stay visible.
                cityAdapter.setList(provinceAdapter.getItem(position).children)
                countyAdapter.setList(null)
            }
        })

        //市：显示其下的区
        cityAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The counties are replaced but the city list stays, so the user can try another
                // city in the same province.
                countyAdapter.setList(cityAdapter.getItem(position).children)
            }
        })

        //区：选中
        countyAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val bean = countyAdapter.getItem(position)
                // Only a county, not a province or a city, completes a choice from the tree.
                selectCity(bean.name, bean.adcode)
            }
        })

        //最近访问：选中
        historyAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val bean = historyAdapter.getItem(position)
                // Recent entries carry a name and an adcode like counties do, and go through the
                // same path.
                selectCity(bean.name, bean.adcode)
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_title_left -> finish()
            R.id.ll_cityselect_search -> RouteUtils.toCitySearchPage(mActivity)
            R.id.tv_cityselect_location -> {
                // Once located, a tap picks the located city; before that it starts locating.
                val info = latLngInfo
                if (info != null) {
                    selectCity(info.name, info.adcode)
                } else {
                    // Passes this activity so the answer comes back to onActivityResult.
                    RouteUtils.toLocationDialogPage(this, null)
                }
            }
        }
    }

    //选中：存名称，发出地区码（首页缓存地区码并加载天气）
    private fun selectCity(name: String?, adcode: String?) {
        // A null or empty code stops the choice: nothing is stored or posted, and the screen stays
        // open.
        if (adcode.isNullOrEmpty()) {
            return
        }
        // The name is stored before posting, so any subscriber handling the event can already read
        // it.
        DataCacheUtils.setSelectAreaName(name)
        EventBus.getDefault().post(adcode, "select_city")
    }

    //此页或搜索页选中后关闭
    @Subscriber(tag = "select_city")
    private fun updateDataWithTag(areaCode: String) {
        // Any select_city post, whatever its code, finishes this screen.
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // LocationDialogActivity always answers 202; it stores the position only when locating worked.
        if (requestCode == 102 && resultCode == 202) {
            // No stored location means locating failed, so nothing is looked up.
            val location = DataCacheUtils.getLocationInfo() ?: return
            // The query is latitude then longitude, joined by a comma: 30.5 and 114.3 give
            // 30.5,114.3.
            mPresenter.loadCityByLatAndLng("${location.latitude},${location.longitude}")
        }
    }

    override fun showProvinces(provinces: ArrayList<SelectProvinceBean>?) {
        provinceAdapter.setList(provinces)
    }

    override fun showCityHistory(histories: ArrayList<CityHistoryBean>?) {
        historyAdapter.setList(histories)
    }

    override fun showLatLng(latLng: LatAndLngInfoBean?) {
        // A null answer leaves a tap on the location text starting a new locating attempt.
        if (latLng == null) {
            return
        }
        // From here on, a tap on the location text selects this city instead of locating again.
        latLngInfo = latLng
        tv_cityselect_location.text = latLng.name
    }
}
