/*
 * Binds each channel group row by rebuilding its item strip in code. It creates one padded
 * TextView per item, colours it from the item's choose flag, and reports clicks to the listener as
 * a group index and an item index.
 */
package com.valretro.app.ui.adapter

import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valretro.app.R
import com.valretro.app.bean.LiveDataBean

/** Channel groups: each group's name over its items; the chosen item stands out in red. */
class LiveDatasAdapter(private val listener: ItemClickListener) :
    BaseQuickAdapter<LiveDataBean.channelBean, BaseViewHolder>(R.layout.item_live_group) {

    interface ItemClickListener {
        fun click(groupPosition: Int, position: Int)
    }

    override fun convert(holder: BaseViewHolder, item: LiveDataBean.channelBean) {
        holder.setText(R.id.tv_name, item.name)
        val items = holder.getView<LinearLayout>(R.id.v_items)
        // Rows are recycled, so the strip is emptied first; otherwise items from the row's earlier
        // group would remain.
        items.removeAllViews()
        item.list?.forEachIndexed { position, channel ->
            items.addView(TextView(context).apply {
                text = channel.name
                setPadding(24, 16, 24, 16)
                setTextColor(if (channel.choose) 0xFFE53935.toInt() else context.getColor(R.color.color_66))
                // The group index comes from layoutPosition when clicked, the item index from bind
                // time. For example, the second item of the first row reports click(0, 1).
                setOnClickListener { listener.click(holder.layoutPosition, position) }
            })
        }
    }
}
