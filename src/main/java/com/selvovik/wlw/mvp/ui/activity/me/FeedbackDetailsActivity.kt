/*
 * Shows one feedback record and, when present, the reply to it. initView reads the feedback id
 * from the launching intent and creates the presenter and two horizontal image lists. initData
 * asks the presenter to load the record, and the presenter hands the result back through
 * showFeedbackDetail, which fills the screen. Because initView sets the lateinit presenter and
 * adapters, it has to run before initData and initListener use them. Tapping any image opens a
 * preview of its whole list, starting at the tapped image.
 */
package com.selvovik.wlw.mvp.ui.activity.me

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.selvovik.wlw.R
import com.selvovik.wlw.adapter.FeedbackDetailsPicAdapter
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.RouteUtils
import com.selvovik.wlw.bean.FeedbackDetailsBean
import com.selvovik.wlw.mvp.view.FeedbackDetailView
import com.selvovik.wlw.presenter.FeedbackDetailsPresenter
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.android.synthetic.main.activity_feedback_details.*

class FeedbackDetailsActivity : BaseActivity() , View.OnClickListener, FeedbackDetailView {

    // Built in initView with this screen as its view; it calls back showLoading, hideLoading and
    // showFeedbackDetail.
    lateinit var mPresenter :FeedbackDetailsPresenter
    // Holds the images attached to the feedback itself, filled from imageVoList.
    lateinit var mQuickAdapterPic1:FeedbackDetailsPicAdapter
    // Holds the images attached to the reply, filled from replyImageVoList.
    lateinit var mQuickAdapterPic2:FeedbackDetailsPicAdapter
    var feedbackId:String = ""

    override fun showLoading() {
        showProgress()
    }

    override fun hideLoading() {
        dissProgress()
    }

    override fun getActivity(): BaseActivity {
        return this
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_feedback_details
    }

    override fun initData() {
        mPresenter.loadFeedbackDetails(feedbackId)
    }

    override fun initListener() {
        mQuickAdapterPic1.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Ignores a position outside the current data, so the preview never opens with a
                // start index past the end of the list.
                if (position >= mQuickAdapterPic1.data.size){
                    return
                }
                val imageList = mQuickAdapterPic1.data
                // Every image in the list becomes a LocalMedia carrying only its url, so the
                // preview can page through all of them; for example, tapping the second of three
                // images passes position 1 and all three paths.
                val imgPreViews: ArrayList<LocalMedia> = java.util.ArrayList()
                for ( bean in imageList) {
                    val imgMedia = LocalMedia()
                    imgMedia.path = bean.url
                    imgPreViews.add(imgMedia)
                }
                RouteUtils.toPicPreviewPage(getMActivity(), position, imgPreViews);
            }
        })

        mQuickAdapterPic2.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (position >= mQuickAdapterPic2.data.size){
                    return
                }
                val imageList = mQuickAdapterPic2.data
                val imgPreViews: ArrayList<LocalMedia> = java.util.ArrayList()
                for ( bean in imageList) {
                    val imgMedia = LocalMedia()
                    imgMedia.path = bean.url
                    imgPreViews.add(imgMedia)
                }
                RouteUtils.toPicPreviewPage(getMActivity(), position, imgPreViews);
            }
        })
    }

    override fun initView() {
        mPresenter =  FeedbackDetailsPresenter(this)
        tv_title_middle.setText("反馈详情")
        // If the extra is absent, toString on the null String? gives the text "null" rather than a
        // Kotlin null, and that text is what gets sent to the presenter.
        feedbackId = intent.getStringExtra("feedbackId").toString()

        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent)) //toolbar背景
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent)) //toolbar背景

        mQuickAdapterPic1 = FeedbackDetailsPicAdapter()
        rv_feedbackdetails_pic1.layoutManager = LinearLayoutManager(this.getMActivity(), LinearLayoutManager.HORIZONTAL, false)
        rv_feedbackdetails_pic1.adapter = mQuickAdapterPic1

        mQuickAdapterPic2 = FeedbackDetailsPicAdapter()
        rv_feedbackdetails_pic2.layoutManager = LinearLayoutManager(this.getMActivity(), LinearLayoutManager.HORIZONTAL, false)
        rv_feedbackdetails_pic2.adapter = mQuickAdapterPic2

        // Only the back icon is registered, so onClick handles just that id.
        iv_title_left.setOnClickListener(this);
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_title_left->{
                finish()
            }
        }
    }

    override fun showFeedbackDetail(bean: FeedbackDetailsBean?) {
        // A null result returns early and leaves the layout as it was.
        if (bean == null){
            return
        }
        tv_feedbackdetails_type.setText(bean.typeName)
        // The phone row is hidden when the phone is null or empty.
        if (TextUtils.isEmpty(bean.phone)){
            ll_feedbackdetails_phone.visibility = View.GONE
        }else{
            ll_feedbackdetails_phone.visibility = View.VISIBLE
            tv_feedbackdetails_phone.setText(bean.phone)
        }
        tv_feedbackdetails_content1.setText(bean.content)

        // Hides the list when there are no images; in that case the adapter keeps its previous
        // data.
        if (bean.imageVoList == null || bean.imageVoList!!.size == 0){
            rv_feedbackdetails_pic1.visibility = View.GONE
        }else{
            rv_feedbackdetails_pic1.visibility = View.VISIBLE
            mQuickAdapterPic1.setList(bean.imageVoList)
        }

        // The whole reply block, including its images and text, appears only when replyTime is
        // non-empty, even if replyContent has a value.
        if (TextUtils.isEmpty(bean.replyTime)){
            ll_feedbackdetails_replay.visibility = View.GONE
        }else{
            ll_feedbackdetails_replay.visibility = View.VISIBLE
            if (bean.replyImageVoList == null || bean.replyImageVoList!!.size == 0){
                rv_feedbackdetails_pic2.visibility = View.GONE
            }else{
                rv_feedbackdetails_pic2.visibility = View.VISIBLE
                mQuickAdapterPic2.setList(bean.replyImageVoList)
            }
            tv_feedbackdetails_time2.setText(bean.replyTime)
            tv_feedbackdetails_content2.setText(bean.replyContent)
        }

    }

}
