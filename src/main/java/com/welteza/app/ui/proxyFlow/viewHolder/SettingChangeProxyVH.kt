/*
 * View holder for the address row. It shows the trimmed encrypted url and forwards taps to
 * changeAddress on the host callback.
 */
package com.welteza.app.ui.proxyFlow.viewHolder

import android.view.View
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.ui.proxyFlow.event.SettingsProxyEvents
import com.welteza.app.ui.proxyFlow.item.SettingChangeProxyItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindText
import com.welteza.app.util.setDebounceOnClickListener

class SettingChangeProxyVH(view: View) : FlexibleViewHolder<SettingChangeProxyItem>(view) {

    private val name: TextView = view.findViewById(R.id.encrypted_name)

    /**
     * Stays null until the first bind, so taps before binding, or with a callback that is not a
     * SettingsProxyEvents, are ignored.
     */
    private var events: SettingsProxyEvents? = null

    init {
        view.setDebounceOnClickListener {
            events?.changeAddress()
        }
    }

    override fun onBindViewHolder(
        item: SettingChangeProxyItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        // A payload item stored under this class's default key takes precedence over the bound
        // item, so partial updates show the newest url.
        val newItem: SettingChangeProxyItem =
            payloads[getDefaultPayloadKey(SettingChangeProxyItem::class)] as? SettingChangeProxyItem
                ?: item
        events = callback as? SettingsProxyEvents
        // Trims the encrypted url; a null url is passed to bindText as null.
        name.bindText(newItem.encryptedUrl?.trim())
    }
}
