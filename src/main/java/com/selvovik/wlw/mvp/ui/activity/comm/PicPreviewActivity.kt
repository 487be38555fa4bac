/*
 * A full-screen pager over a list of local images passed in the intent, opening at the given
 * index. Each page is a plain ImageView built on demand and loaded through the Glide engine. Pages
 * scrolled away are removed from the container. The page-change listener and the first setIndex
 * call keep the counter text in step with the visible page.
 */
package com.selvovik.wlw.mvp.ui.activity.comm

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.luck.picture.lib.entity.LocalMedia
import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.GlideUtils
import kotlinx.android.synthetic.main.activity_pic_preview.*

/**
 * 图片预览：从 position 张开始左右翻看，标题栏右侧显示 当前/总数
 */
class PicPreviewActivity : BaseActivity(), View.OnClickListener {

    var previewList = ArrayList<LocalMedia>()

    override fun getLayoutResId(): Int {
        return R.layout.activity_pic_preview
    }

    override fun initView() {
        tv_title_middle.text = "图片预览"
        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setOnClickListener(this)

        // A missing extra falls back to an empty list rather than null.
        previewList = intent.getParcelableArrayListExtra("previewSelectList") ?: ArrayList()
        val position = intent.getIntExtra("position", 0)
        vp_picpreview_content.adapter = object : PagerAdapter() {
            override fun getCount(): Int = previewList.size

            // instantiateItem returns the view itself as the page key, so an identity comparison
            // is enough.
            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val imageView = ImageView(mActivity)
                GlideUtils.createGlideEngine().loadImageNomal(previewList[position].path, imageView)
                container.addView(imageView)
                return imageView
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        vp_picpreview_content.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                setIndex(position)
            }
        })
        // Opening at index 0 does not change the page, so the pager reports no selection; the
        // counter is set by hand next.
        vp_picpreview_content.currentItem = position
        setIndex(position)
    }

    private fun setIndex(position: Int) {
        // Turns the zero-based page into a one-based count: page 1 of 3 images reads 2/3.
        tv_picpreview_index.text = "${position + 1}/${previewList.size}"
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_title_left -> finish()
        }
    }
}
