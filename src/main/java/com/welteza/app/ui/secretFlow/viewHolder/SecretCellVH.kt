/*
 * Binds one label/value row of the secret screen and lets a long press copy its value. Each bind
 * stores the displayed item in lastItem, which the long-click listener registered once in init
 * reads, so a press acts on the most recently bound data; that listener checks the item's value,
 * not its copy flag.
 */
package com.welteza.app.ui.secretFlow.viewHolder

import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.welteza.app.R
import com.welteza.app.ui.secretFlow.item.SecretCellItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindClickable
import com.welteza.app.util.bindText
import app.common.util.copyToClipboardWithLabelRes

class SecretCellVH(view: View) : FlexibleViewHolder<SecretCellItem>(view) {

    private val label: TextView = view.findViewById(R.id.label)
    private val value: TextView = view.findViewById(R.id.value)

    private var lastItem: SecretCellItem? = null

    override fun onBindViewHolder(
        item: SecretCellItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        // A payload of this item type, when present, replaces the full item.
        val newItem: SecretCellItem = payloads[getDefaultPayloadKey(SecretCellItem::class)] as? SecretCellItem
            ?: item
        lastItem = newItem

        label.bindText(newItem.labelResId)
        itemView.bindClickable(newItem.canCopyToClipboard)

        // Literal text wins over a string resource; with neither, the value view is cleared.
        when {
            newItem.value != null -> value.bindText(newItem.value as CharSequence?)
            newItem.valueResId != null -> value.bindText(newItem.valueResId)
            else -> value.bindText(null as CharSequence?)
        }
    }

    init {
        itemView.setOnLongClickListener {
            var handled = false

            // The press is consumed only when a literal value exists; status-only rows such as a
            // pending IP return false. The toast reports whether the clipboard write succeeded.
            lastItem?.let { item ->
                itemView.context?.let { context ->
                    item.value?.let { v ->
                        context.copyToClipboardWithLabelRes(item.labelResId, v).let { isSuccessful ->
                            val toastResId = if (isSuccessful) {
                                R.string.secret_flow_value_copied_to_clipboard
                            } else {
                                R.string.err_clipboard_not_allowed
                            }
                            Toast.makeText(context, toastResId, Toast.LENGTH_LONG).show()
                        }

                        handled = true
                    }
                }
            }

            handled
        }
    }
}
