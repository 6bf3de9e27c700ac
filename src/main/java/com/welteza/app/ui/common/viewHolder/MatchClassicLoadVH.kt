/*
 * Binds a loading placeholder row for the classic match list by feeding one isLive flag to the
 * visibility of two views on every bind. The flag comes from a newer item in the payload map under
 * the class's default key, or else from the bound item.
 */
package com.welteza.app.ui.common.viewHolder

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.common.item.MatchClassicLoadItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindVisibility

class MatchClassicLoadVH(view: View) : FlexibleViewHolder<MatchClassicLoadItem>(view) {

    private val viewInLive1: View = view.findViewById(R.id.view_in_live_1)
    private val viewInLive2: View = view.findViewById(R.id.view_in_live_2)

    override fun onBindViewHolder(
        item: MatchClassicLoadItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        // A payload entry of another type, or none at all, makes the bind use item.
        val actual: MatchClassicLoadItem = payloads
            .get(getDefaultPayloadKey(MatchClassicLoadItem::class)) as? MatchClassicLoadItem ?: item

        viewInLive1.bindVisibility(actual.isLive)
        viewInLive2.bindVisibility(actual.isLive)
    }
}
