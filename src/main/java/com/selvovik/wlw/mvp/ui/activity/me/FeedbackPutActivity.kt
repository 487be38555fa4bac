/*
 * Lets the user send feedback made of a type, some text, up to nine pictures and an optional phone
 * number, through FeedbackPresenter. initView builds two grids: one for types and one for
 * pictures. initData asks for the type list, and onResume asks for the unread count; the
 * presenters answer through showFeedbackTypes, showUnreadCount and onFeedbackSubmitted. Chosen
 * pictures live in selectList, and setPicList copies them into the picture grid. A submit with
 * pictures takes two steps: FileUploadPresenter uploads them, then showSelectedPictures hands the
 * returned addresses to submit. A submit without pictures calls submit directly with an empty
 * string.
 */
package com.selvovik.wlw.mvp.ui.activity.me

import android.Manifest
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.selvovik.wlw.R
import com.selvovik.wlw.adapter.FeedbackPutPicAdapter
import com.selvovik.wlw.adapter.FeedbackTypeAdapter
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.PermissionCheckUtils
import com.selvovik.wlw.app.utils.PhotoSelectUtils
import com.selvovik.wlw.app.utils.RouteUtils
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.bean.FeedbackTypeBean
import com.selvovik.wlw.bean.FeedbackUnreadBean
import com.selvovik.wlw.mvp.view.FeedbackView
import com.selvovik.wlw.mvp.view.MultiSelectView
import com.selvovik.wlw.presenter.FeedbackPresenter
import com.selvovik.wlw.presenter.FileUploadPresenter
import kotlinx.android.synthetic.main.activity_feedback_put.*

/**
 * 意见反馈：类型、内容、图片（先上传，再随反馈提交地址）、联系电话
 */
class FeedbackPutActivity : BaseActivity(), View.OnClickListener, FeedbackView, MultiSelectView {

    lateinit var mPresenter: FeedbackPresenter
    lateinit var mUploadPresenter: FileUploadPresenter
    lateinit var mQuickAdapterType: FeedbackTypeAdapter
    lateinit var mQuickAdapterPic: FeedbackPutPicAdapter
    // The chosen pictures, in the order shown. The adapter only ever receives a copy made by
    // setPicList, so the add placeholder never enters this list and is never uploaded.
    var selectList = ArrayList<LocalMedia>()
    // An empty value means no type has been chosen yet, and onClick refuses to submit while it
    // stays empty.
    var typeId = ""
    //最多上传图片数
    val maxPicNum = 9

    override fun getLayoutResId(): Int {
        return R.layout.activity_feedback_put
    }

    override fun initView() {
        mPresenter = FeedbackPresenter(this)
        mUploadPresenter = FileUploadPresenter(this)
        tv_title_middle.text = "意见反馈"
        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent))

        mQuickAdapterType = FeedbackTypeAdapter()
        rv_feedbackput_type.layoutManager = GridLayoutManager(mActivity, 3)
        rv_feedbackput_type.adapter = mQuickAdapterType
        mQuickAdapterPic = FeedbackPutPicAdapter()
        rv_feedbackput_pic.layoutManager = GridLayoutManager(mActivity, 4)
        rv_feedbackput_pic.adapter = mQuickAdapterPic
        setPicList()

        iv_title_left.setOnClickListener(this)
        ll_feedbackput_record.setOnClickListener(this)
        tv_feedbackput_ok.setOnClickListener(this)
    }

    override fun initData() {
        mPresenter.loadFeedbackTypes()
    }

    // 回到本页时刷新“我的反馈”未读红点
    override fun onResume() {
        super.onResume()
        mPresenter.loadFeedbackUnread()
    }

    override fun initListener() {
        mQuickAdapterType.setOnItemClickListener { _, _, position ->
            mQuickAdapterType.setSelectedPosition(position)
            // A type whose id is null leaves typeId empty, so the submit check still stops the
            // user.
            typeId = mQuickAdapterType.getItem(position).id ?: ""
        }
        mQuickAdapterPic.setOnItemClickListener { _, _, position ->
            if (mQuickAdapterPic.getItem(position).id <= 0) {
                checkPermission()
            } else {
                RouteUtils.toPicPreviewPage(mActivity, position, selectList)
            }
        }
        mQuickAdapterPic.setOnItemChildClickListener { _, _, position ->
            selectList.removeAt(position)
            setPicList()
        }
    }

    // 已选图片之后跟一个添加占位（id 为 0），选满后不再显示
    private fun setPicList() {
        // Works on a copy so that selectList keeps only real pictures. For example, 3 chosen
        // pictures show as 4 cells (3 plus the add slot), while 9 chosen show as 9 cells with no
        // add slot.
        val list = ArrayList<LocalMedia>(selectList)
        if (list.size < maxPicNum) list.add(LocalMedia())
        mQuickAdapterPic.setList(list)
    }

    /**
     * 检查存储和相机权限，有权限再选择图片
     */
    fun checkPermission() {
        val checkUtils = PermissionCheckUtils()
        if (checkUtils.checkStorageAndCameraPermissions(mActivity)) {
            // Permissions are already held, so the selector opens at once with the current
            // selection and the limit of nine.
            PhotoSelectUtils.selectPhoto(mActivity, selectList, maxPicNum)
            return
        }
        // This runs only after the user accepts the tip dialog shown below. It is registered
        // before setPublishTip2 so that it is in place when the dialog answers.
        checkUtils.setDialogSuccessListener(object : PermissionCheckUtils.OnDialogSuccessListener {
            override fun onDialogSuccess() {
                XXPermissions.with(mActivity)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .permission(Manifest.permission.CAMERA)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String>, all: Boolean) {
                            // The selector opens only when all three permissions were granted; a
                            // partial grant opens nothing.
                            if (all) PhotoSelectUtils.selectPhoto(mActivity, selectList, maxPicNum)
                        }
                    })
            }
        })
        checkUtils.setPublishTip2(mActivity, "申请相机、存储权限，可以进行上传图片，是否同意授权？")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The selector's result replaces the whole selection rather than adding to it.
            selectList = ArrayList(PictureSelector.obtainMultipleResult(data))
            setPicList()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_title_left -> finish()
            R.id.ll_feedbackput_record -> RouteUtils.toMyFeedbackPage(mActivity)
            R.id.tv_feedbackput_ok -> {
                if (TextUtils.isEmpty(typeId)) {
                    ToastUtils.showToast(this, "请选择反馈类型")
                    return
                }
                if (TextUtils.isEmpty(et_feedbackput_content.text.toString().trim())) {
                    ToastUtils.showToast(this, "请输入反馈内容")
                    return
                }
                // 有图片时先上传，拿到地址后在 showSelectedPictures 里提交
                if (selectList.size > 0) {
                    mUploadPresenter.uploadFiles(1, selectList)
                } else {
                    submit("")
                }
            }
        }
    }

    private fun submit(imageArr: String) {
        // The phone number is sent trimmed and may be empty, since only the type and the content
        // are checked.
        mPresenter.submitFeedback(typeId, et_feedbackput_content.text.toString().trim(), imageArr,
            et_feedbackput_phone.text.toString().trim())
    }

    override fun showSelectedPictures(position: Int, pictures: ArrayList<String>) {
        // The uploaded addresses are sent as one comma-separated string, for example ["a.jpg",
        // "b.jpg"] becomes "a.jpg,b.jpg".
        submit(pictures.joinToString(","))
    }

    override fun showFeedbackTypes(types: ArrayList<FeedbackTypeBean>?) {
        mQuickAdapterType.setList(types)
    }

    override fun showUnreadCount(unread: FeedbackUnreadBean?) {
        // A null bean or a null count counts as 0, which hides the dot.
        iv_feedbackput_unread.visibility = if ((unread?.unreadCount ?: 0) > 0) View.VISIBLE else View.GONE
    }

    override fun onFeedbackSubmitted() {
        ToastUtils.showToast(this, "提交成功")
        finish()
    }
}
