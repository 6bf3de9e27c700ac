/*
 * View holder for the proxy switch row. A tap on the row asks for the opposite of the bound value,
 * with debouncing, and toggling the switch sends its new checked state. Both go to
 * changeUseProxySetting on the host callback, which ignores values equal to the stored setting.
 */
package com.welteza.app.ui.proxyFlow.viewHolder

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.welteza.app.R
import com.welteza.app.ui.proxyFlow.event.SettingsProxyEvents
import com.welteza.app.ui.proxyFlow.item.SettingUseProxyItem
import com.welteza.app.uiCore.DebounceOnClickListener
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey

class SettingUseProxyVH(view: View) : FlexibleViewHolder<SettingUseProxyItem>(view) {

    private val switch_: SwitchCompat = view.findViewById(R.id.settings_check)

    private var events: SettingsProxyEvents? = null
    private var item: SettingUseProxyItem? = null

    /**
     * Uses the bound item's enabled value, not the switch's current state, so the request is
     * always the inverse of what was last bound.
     */
    private val debounceOnClickListener = DebounceOnClickListener({
        val item = this@SettingUseProxyVH.item ?: return@DebounceOnClickListener
        events?.changeUseProxySetting(!item.enabled)
    })

    init {
        view.setOnClickListener(debounceOnClickListener)
        // Also fires when bind sets isChecked to a different value. That forwards the bound value,
        // which the ViewModel drops as unchanged.
        switch_.setOnCheckedChangeListener { _, isChecked ->
            events?.changeUseProxySetting(isChecked)
        }
    }

    override fun onBindViewHolder(
        item: SettingUseProxyItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        val newItem: SettingUseProxyItem = payloads[getDefaultPayloadKey(SettingUseProxyItem::class)] as? SettingUseProxyItem
                ?: item
        this.item = newItem
        // events is assigned before isChecked, so a listener callback fired during bind already
        // reaches the current host.
        events = callback as? SettingsProxyEvents
        switch_.isChecked = newItem.enabled
    }
}
