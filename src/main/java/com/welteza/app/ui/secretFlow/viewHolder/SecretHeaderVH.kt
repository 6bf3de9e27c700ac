/*
 * Shows a group header on the secret screen by setting its name text from a string resource. A
 * payload of the same item type, when present, takes precedence over the bound item, as in the
 * other secret-screen holders.
 */
package com.welteza.app.ui.secretFlow.viewHolder

import android.view.View
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.ui.secretFlow.item.SecretHeaderItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindText

class SecretHeaderVH(view: View) : FlexibleViewHolder<SecretHeaderItem>(view) {

    private val name: TextView = view.findViewById(R.id.name)

    override fun onBindViewHolder(
        item: SecretHeaderItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        val newItem = payloads[getDefaultPayloadKey(SecretHeaderItem::class)] as? SecretHeaderItem ?: item

        name.bindText(newItem.nameResId)
    }
}
