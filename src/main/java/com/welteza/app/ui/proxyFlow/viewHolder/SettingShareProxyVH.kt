/*
 * View holder for the share row. It keeps the bound item so that a click on the share button can
 * send its url to shareAddress on the host callback.
 */
package com.welteza.app.ui.proxyFlow.viewHolder

import android.view.View
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.ui.proxyFlow.event.SettingsProxyEvents
import com.welteza.app.ui.proxyFlow.item.SettingShareProxyItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.setDebounceOnClickListener

class SettingShareProxyVH(view: View) : FlexibleViewHolder<SettingShareProxyItem>(view) {

    private val button: TextView = view.findViewById(R.id.share_button)

    private var events: SettingsProxyEvents? = null
    /**
     * The last item bound, preferring a payload item. Clicks before the first bind return without
     * calling back.
     */
    private var item: SettingShareProxyItem? = null

    init {
        button.setDebounceOnClickListener {
            val item = this@SettingShareProxyVH.item ?: return@setDebounceOnClickListener
            events?.shareAddress(item.url)
        }
    }

    override fun onBindViewHolder(
        item: SettingShareProxyItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        // A payload under the default key replaces the bound item, so later clicks share the newer
        // url.
        this.item = payloads[getDefaultPayloadKey(SettingShareProxyItem::class)] as? SettingShareProxyItem ?: item
        events = callback as? SettingsProxyEvents
    }
}
