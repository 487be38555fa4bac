/*
 * Shows the province, city and county names of each CitySearchBean, colouring the stored keyword
 * blue inside each name and the rest grey. The keyword lives in one field that setKeyword or
 * setKeywordValue replace and convert reads at bind time. Neither setter redraws rows, so the
 * keyword must be set before binding or followed by a list refresh.
 */
package com.selvovik.wlw.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvovik.wlw.R
import com.selvovik.wlw.bean.CitySearchBean

/**城市搜索列表
 */
class CitySearchAdapter : BaseQuickAdapter<CitySearchBean, BaseViewHolder>(R.layout.item_city_search) {
    /**
     * Empty by default; an empty keyword is found at index 0 of every name, so its blue span has
     * zero length and the whole name turns grey.
     */
    private var keyword: String = "" //设置要高亮部分的文字

    fun getKeyword(): String {
        return keyword
    }

    fun setKeyword(  keyword: String) {
        this.keyword = keyword
    }
    fun  setKeywordValue(keyword: String) {
        this.keyword = keyword
    }

    /**
     * Each name is highlighted when non-empty and otherwise set to an empty string, so a recycled
     * row never keeps text from an earlier item.
     */
    override fun convert(helper: BaseViewHolder, item: CitySearchBean) {


        //相关信息匹配搜索关键字
        if (!TextUtils.isEmpty(item.provinceName)) {
            helper.setText(R.id.tv_item_citysearch_province , highlightKeyword(item.provinceName!!))
        }else{
            helper.setText(R.id.tv_item_citysearch_province , "")
        }
        if (!TextUtils.isEmpty(item.cityName)) {
            helper.setText(R.id.tv_item_citysearch_city , highlightKeyword(item.cityName!!))
        }else{
            helper.setText(R.id.tv_item_citysearch_city , "")
        }
        if (!TextUtils.isEmpty(item.countyName)) {
            helper.setText(R.id.tv_item_citysearch_county , highlightKeyword(item.countyName!!))
        }else{
            helper.setText(R.id.tv_item_citysearch_county , "")
        }

    }
    /**
     * 设置某段文字高亮、变色
     */
    private fun highlightKeyword(content: String):SpannableStringBuilder {
        // Only the first match is coloured: for content "ABCBC" and keyword "BC", start is 1, grey
        // covers 0 to 1, blue 1 to 3 and grey 3 to 5, so the later match stays grey.
        if(content.contains(keyword)){ //包括关键字
            val start = content.indexOf(keyword)
            val keywordLength = keyword.length

             val  spanString =  SpannableStringBuilder(content)
           val keywordSpan =  ForegroundColorSpan(context.resources.getColor(R.color.col_2495FF))
           // Setting an already attached span again only moves it, which is why the tail gets its
           // own new grey span instead of reusing greySpan.
           val greySpan =  ForegroundColorSpan(context.resources.getColor(R.color.col_B8C2D1))

            spanString.setSpan(greySpan, 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) //首尾都不包括
            spanString.setSpan(keywordSpan, start, start + keywordLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) //首尾都不包括
            spanString.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.col_B8C2D1)), start + keywordLength, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) //首尾都不包括

            return spanString

        }else{
            // Names without the keyword keep the text view's default colour rather than grey.
            return SpannableStringBuilder(content)
        }
    }

}
