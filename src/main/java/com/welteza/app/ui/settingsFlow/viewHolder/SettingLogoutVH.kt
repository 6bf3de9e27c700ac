/*
 * Binds the settings logout row: a debounced tap on the row is forwarded to the bound callback
 * when it implements LogoutClick.
 */
package com.welteza.app.ui.settingsFlow.viewHolder

import android.view.View
import com.welteza.app.ui.settingsFlow.event.LogoutClick
import com.welteza.app.ui.settingsFlow.item.SettingLogoutItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.util.setDebounceOnClickListener

class SettingLogoutVH(view: View) : FlexibleViewHolder<SettingLogoutItem>(view) {

    private var click: LogoutClick? = null

    init {
        itemView.setDebounceOnClickListener {
            click?.logoutClicked()
        }
    }

    override fun onBindViewHolder(
        item: SettingLogoutItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        // Replaced on each bind. It stays null, so taps are ignored, before the first bind or when
        // the callback is not a LogoutClick.
        click = callback as? LogoutClick
    }
}
