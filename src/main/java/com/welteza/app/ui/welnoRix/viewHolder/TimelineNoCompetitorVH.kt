/*
 * Binds a timeline row whose text comes from the item's type. It shows the type's title and adds
 * the common score in parentheses only when the type allows scores and a non-blank score is
 * present. A payload of this item type under the default key takes the place of the bound item.
 */
package com.welteza.app.ui.welnoRix.viewHolder

import android.view.View
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.ui.welnoRix.item.TimelineNoCompetitorItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindText
import com.welteza.app.util.getStringSafety

class TimelineNoCompetitorVH(view: View): FlexibleViewHolder<TimelineNoCompetitorItem>(view) {

    private val titleTextView: TextView = view.findViewById(R.id.timeline_nc_title_text_view)

    override fun onBindViewHolder(
        item: TimelineNoCompetitorItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        (payloads[getDefaultPayloadKey(TimelineNoCompetitorItem::class)] as? TimelineNoCompetitorItem ?: item).apply {
            // When showScore is false, the row always gets the plain title, whatever score the
            // item carries.
            if (this.item.type.showScore) {
                val commonScore = this.item.score?.commonScore.orEmpty()
                if (commonScore.isBlank()) {
                    titleTextView.bindText(this.item.type.titleTextResId)
                } else {
                    // The resource is turned into text here so the score can be joined to it. The
                    // other branches pass the resource id straight to bindText.
                    val type = getStringSafety(this.item.type.titleTextResId)
                    titleTextView.bindText("$type ($commonScore)")
                }
            } else {
                titleTextView.bindText(this.item.type.titleTextResId)
            }
        }
    }
}
