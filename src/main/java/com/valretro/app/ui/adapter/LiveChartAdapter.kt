/*
 * Shows each chat line in the platform's single-text row as the nickname, a full-width colon, then
 * the text.
 */
package com.valretro.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valretro.app.bean.LiveChartBean

class LiveChartAdapter : BaseQuickAdapter<LiveChartBean, BaseViewHolder>(android.R.layout.simple_list_item_1) {
    override fun convert(holder: BaseViewHolder, item: LiveChartBean) {
        holder.setText(android.R.id.text1, "${item.nickname}：${item.text}")
    }
}
