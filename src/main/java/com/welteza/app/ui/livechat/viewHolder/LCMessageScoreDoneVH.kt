/*
 * Binds a completed score message row. It supplies the root and tail views to the shared message
 * base, shows no time label, and binds either a payload item or the given item.
 */
package com.welteza.app.ui.livechat.viewHolder

import android.view.View
import android.widget.TextView

import com.welteza.app.R
import com.welteza.app.ui.livechat.item.LCMessageScoreDoneItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey

class LCMessageScoreDoneVH(view: View) : LCAbstractMessageVH<LCMessageScoreDoneItem>(view) {

    override fun getRootView(): View = itemView.findViewById(R.id.lc_message_score_done_root)
    override fun getTailImageView(): View = itemView.findViewById(R.id.lc_message_score_done_tail_image_view)
    override fun getTimeTextView(): TextView? = null


    override fun onBindViewHolder(item: LCMessageScoreDoneItem, callback: FlexibleCallback, payloads: Map<Any, Any>) {
        // A payload stored under this class's default key replaces item when it casts to
        // LCMessageScoreDoneItem; a missing entry or any other type falls back to item.
        val currentItem = payloads.get(getDefaultPayloadKey(LCMessageScoreDoneItem::class)) as? LCMessageScoreDoneItem ?: item

        bindAbstractMessageItem(currentItem, callback)
    }
}
