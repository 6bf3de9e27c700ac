/*
 * Binds a menu row with a label, an icon, a dot marker and a count badge. On a debounced tap, the
 * bound item fires its own event through the OthersEvent callback. Both the callback and the item
 * are stored at bind time, so the listener set up once in init always uses the latest ones.
 */
package com.welteza.app.ui.othersFlow.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.ui.othersFlow.event.OthersEvent
import com.welteza.app.ui.othersFlow.item.OthersMenuItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindImageResId
import com.welteza.app.util.bindText
import com.welteza.app.util.bindText_2
import com.welteza.app.util.bindVisibility_2
import com.welteza.app.util.setDebounceOnClickListener

class OthersMenuVH(
    view: View,
) : FlexibleViewHolder<OthersMenuItem>(view) {
    private val label: TextView = view.findViewById(R.id.others_menu_label)
    private val icon: ImageView = view.findViewById(R.id.others_menu_icon)
    private val dotView: View = view.findViewById(R.id.others_menu_dot_view)
    private val countTextView: TextView = view.findViewById(R.id.others_menu_count_text_view)

    private var othersEvent: OthersEvent? = null
    private var othersMenuItem: OthersMenuItem? = null

    /**
     * A tap does nothing until a bind has supplied both an OthersEvent callback and an item.
     */
    init {
        itemView.setDebounceOnClickListener {
            othersEvent?.let {
                othersMenuItem?.executeEvent(it)
            }
        }
    }

    override fun onBindViewHolder(
        item: OthersMenuItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        // A payload under the class's default key takes precedence over the bound item if it is an
        // OthersMenuItem.
        val changedItem = payloads[getDefaultPayloadKey(item::class)] as? OthersMenuItem ?: item

        othersEvent = callback as? OthersEvent
        othersMenuItem = changedItem

        label.bindText(changedItem.menuItem.labelTW.unwrap())
        dotView.bindVisibility_2(changedItem.dotVisible)
        // The badge shows only for positive counts: a count of 3 shows "3", while a count of 0
        // hides the badge even though its text is still set to "0".
        countTextView.bindVisibility_2(changedItem.count > 0)
        countTextView.bindText_2(changedItem.count.toString())
        icon.bindImageResId(changedItem.menuItem.iconResId)
    }
}
