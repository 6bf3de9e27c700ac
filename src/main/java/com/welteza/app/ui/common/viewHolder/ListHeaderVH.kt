/*
 * Shows a list section header whose text comes from the item's resource id. It ignores callbacks
 * and payloads, so every bind uses the full item.
 */
package com.welteza.app.ui.common.viewHolder

import android.view.View
import android.widget.TextView

import com.welteza.app.R
import com.welteza.app.ui.common.item.ListHeaderItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.util.bindText

class ListHeaderVH(view: View) : FlexibleViewHolder<ListHeaderItem>(view) {
    private val name: TextView = view.findViewById(R.id.block_name)

    override fun onBindViewHolder(
        item: ListHeaderItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        // The text is given as a resource id, not a string.
        name.bindText(item.resId)
    }
}
