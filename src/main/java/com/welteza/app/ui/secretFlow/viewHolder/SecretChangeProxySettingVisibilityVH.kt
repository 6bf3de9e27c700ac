/*
 * Shows the row that toggles proxy-settings visibility and forwards taps to the screen's event
 * handler. The click listener is set once in init but calls through secretEvents, which is
 * captured from the callback on every bind; before the first bind, or when the callback is not a
 * SecretEvents, a tap does nothing.
 */
package com.welteza.app.ui.secretFlow.viewHolder

import android.view.View
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.ui.secretFlow.SecretEvents
import com.welteza.app.ui.secretFlow.item.SecretChangeProxySettingVisibilityItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindText
import com.welteza.app.util.setDebounceOnClickListener

class SecretChangeProxySettingVisibilityVH(view: View) : FlexibleViewHolder<SecretChangeProxySettingVisibilityItem>(view) {

    private val label: TextView = view.findViewById(R.id.label)
    private val value: TextView = view.findViewById(R.id.value)

    private var secretEvents: SecretEvents? = null

    init {
        itemView.setDebounceOnClickListener {
            secretEvents?.changeProxySettingVisibility()
        }
    }

    override fun onBindViewHolder(
        item: SecretChangeProxySettingVisibilityItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        val newItem = payloads[getDefaultPayloadKey(SecretChangeProxySettingVisibilityItem::class)] as? SecretChangeProxySettingVisibilityItem ?: item

        // The texts describe what a tap does: when settings are visible the row offers hiding
        // them, otherwise showing them.
        if (newItem.visible) {
            label.bindText(R.string.secret_flow_hide_proxy_setting_label)
            value.bindText(R.string.secret_flow_hide_proxy_settings_description)
        } else {
            label.bindText(R.string.secret_flow_show_proxy_setting_label)
            value.bindText(R.string.secret_flow_show_proxy_settings_description)
        }

        secretEvents = callback as? SecretEvents
    }
}
