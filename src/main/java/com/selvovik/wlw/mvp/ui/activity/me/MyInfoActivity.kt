/*
 * Shows the user's profile from the cached user info and handles avatar and city changes on this
 * page; nickname and company edits open other pages. An avatar change runs through the crop
 * picker, onActivityResult, the upload, showSelectedPictures and modifyHeadPic to
 * onHeadPicModified. A city change runs through loadCityList, showProvinceList and modifyCity to
 * onCityModified. Each success writes the change into the cache and posts
 * "modify_userinfo_success". updateDataWithTag receives that event and redraws from the cache, so
 * the cache is the only source for what the page shows.
 */
package com.selvovik.wlw.mvp.ui.activity.me

import android.content.Intent
import android.view.View
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.DataCacheUtils
import com.selvovik.wlw.app.utils.GlideUtils
import com.selvovik.wlw.app.utils.PhotoSelectUtils
import com.selvovik.wlw.app.utils.RouteUtils
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.ToolUtils
import com.selvovik.wlw.app.widget.dialog.SelectCityDialog
import com.selvovik.wlw.bean.HeaderBean
import com.selvovik.wlw.bean.ProviceBean
import com.selvovik.wlw.mvp.view.MultiSelectView
import com.selvovik.wlw.mvp.view.ProvinceView
import com.selvovik.wlw.presenter.FileUploadPresenter
import com.selvovik.wlw.presenter.UserInfoPresenter
import kotlinx.android.synthetic.main.activity_my_info.*
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

///
///@Description:个人信息（头像、昵称、企业、所在城市）
///
class MyInfoActivity : BaseActivity(), View.OnClickListener, ProvinceView, MultiSelectView {

    lateinit var mPresenter: UserInfoPresenter
    lateinit var filePresenter: FileUploadPresenter

    var selectList: ArrayList<LocalMedia> = ArrayList()
    /**
     * These hold the province and city picked in the dialog until the server confirms the change;
     * only then does onCityModified copy them into the cache.
     */
    var proName = ""
    var cityName = ""

    override fun getLayoutResId(): Int {
        return R.layout.activity_my_info
    }

    override fun initView() {
        mPresenter = UserInfoPresenter(this)
        filePresenter = FileUploadPresenter(this)
        tv_title_middle.text = "个人信息"
        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setOnClickListener(this)
        iv_myinfo_header.setOnClickListener(this)
        ll_myinfo_nick.setOnClickListener(this)
        ll_myinfo_company.setOnClickListener(this)
        ll_myinfo_city.setOnClickListener(this)
    }

    override fun initData() {
        showUserInfo()
    }

    //资料以缓存为准，修改后由缓存刷新
    private fun showUserInfo() {
        // With no cached user info, the fields are left as the layout defines them.
        val userInfo = DataCacheUtils.getUserInfo() ?: return
        GlideUtils.createGlideEngine().loadImageHeader(userInfo.headPic, iv_myinfo_header)
        tv_myinfo_nick.text = userInfo.userName
        tv_myinfo_company.text = userInfo.entName
        // A null part becomes empty, so a province with no city shows the province name alone.
        tv_myinfo_city.text = (userInfo.provinceName ?: "") + (userInfo.cityName ?: "")
        tv_myinfo_phone.text = ToolUtils.setPhoneAddMiddleHide(userInfo.phone)
    }

    /**
     * This receives the event that onHeadPicModified and onCityModified post. The Boolean value is
     * ignored and the page always redraws from the cache.
     */
    @Subscriber(tag = "modify_userinfo_success")
    private fun updateDataWithTag(isRefresh: Boolean) {
        showUserInfo()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_title_left -> finish()
            // The request code passed here is the one onActivityResult checks for.
            R.id.iv_myinfo_header -> PhotoSelectUtils.selectSinglePhotoEnableCrop(this, selectList, PictureConfig.CHOOSE_REQUEST)
            R.id.ll_myinfo_nick -> RouteUtils.toMyNickPage(this)
            R.id.ll_myinfo_company -> RouteUtils.toMyCompanyPage(this)
            R.id.ll_myinfo_city -> mPresenter.loadCityList()
        }
    }

    //选择头像返回，上传
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectList = ArrayList(PictureSelector.obtainMultipleResult(data))
            // An empty result uploads nothing, so the avatar stays as it was.
            if (selectList.size > 0) filePresenter.uploadFiles(1, selectList)
        }
    }

    override fun showSelectedPictures(position: Int, pictures: ArrayList<String>) {
        // Only the first uploaded address is used as the new avatar.
        if (pictures.size > 0) mPresenter.modifyHeadPic(pictures[0])
    }

    override fun onHeadPicModified(header: HeaderBean?) {
        val userInfo = DataCacheUtils.getUserInfo()
        // Only the avatar field changes; every other cached field is written back unchanged.
        userInfo.headPic = header?.headPic
        DataCacheUtils.setUserInfo(userInfo)
        ToastUtils.showToast(this, "修改成功")
        EventBus.getDefault().post(true, "modify_userinfo_success")
    }

    override fun showProvinceList(provinces: ArrayList<ProviceBean>) {
        val dialog = SelectCityDialog(this, provinces, R.style.MyDialog)
        dialog.show()
        dialog.setOnDialogClickListener(object : SelectCityDialog.MyDialogClickListener {
            override fun onOkClick(proId: String, proName: String, cityId: String, cityName: String) {
                // The labels are needed because the callback's parameters share the fields' names.
                this@MyInfoActivity.proName = proName
                this@MyInfoActivity.cityName = cityName
                // The cache is not touched here; it is updated in onCityModified once the server
                // succeeds.
                mPresenter.modifyCity(proId, cityId)
            }
        })
    }

    override fun onCityModified() {
        val userInfo = DataCacheUtils.getUserInfo()
        userInfo.provinceName = proName
        userInfo.cityName = cityName
        DataCacheUtils.setUserInfo(userInfo)
        ToastUtils.showToast(this, "修改成功")
        EventBus.getDefault().post(true, "modify_userinfo_success")
    }
}
