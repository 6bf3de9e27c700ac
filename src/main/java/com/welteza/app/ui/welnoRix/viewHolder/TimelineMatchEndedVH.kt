/*
 * Binds a timeline row for a finished match. It shows a localized label and adds the common score
 * in parentheses when a score is present.
 */
package com.welteza.app.ui.welnoRix.viewHolder

import android.view.View
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.ui.welnoRix.item.TimelineMatchEndedItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindText
import com.welteza.app.util.context
import com.welteza.app.util.getStringSafety

class TimelineMatchEndedVH(view: View): FlexibleViewHolder<TimelineMatchEndedItem>(view) {

    /**
     * The label is looked up once, on first use, and then reused, because it does not depend on
     * the bound item.
     */
    private val text by lazy {
        context.getStringSafety(R.string.timeline_type_match_ended)
    }

    private val titleTextView: TextView = view.findViewById(R.id.timeline_match_ended_title_text_view)

    override fun onBindViewHolder(
        item: TimelineMatchEndedItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        (payloads[getDefaultPayloadKey(TimelineMatchEndedItem::class)] as? TimelineMatchEndedItem ?: item).apply {
            // A payload of this item type under the default key takes the place of the bound item.
            // A missing score or commonScore becomes an empty string.
            val commonScore = this.item.score?.commonScore.orEmpty()
            // A blank score shows the label alone. A score of 2:1 shows the label followed by "
            // (2:1)".
            if (commonScore.isBlank()) {
                titleTextView.bindText(text)
            } else {
                titleTextView.bindText("$text ($commonScore)")
            }
        }
    }
}
