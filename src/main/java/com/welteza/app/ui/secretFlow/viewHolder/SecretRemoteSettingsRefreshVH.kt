/*
 * Shows the remote-settings refresh row, with a progress view while a load runs. The tap listener
 * set once in init calls refreshRemoteSettings through the SecretEvents captured on the latest
 * bind, so taps before any bind, or with a callback of another type, are ignored.
 */
package com.welteza.app.ui.secretFlow.viewHolder

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.secretFlow.SecretEvents
import com.welteza.app.ui.secretFlow.item.SecretRemoteSettingsRefreshItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindClickable
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.setDebounceOnClickListener

class SecretRemoteSettingsRefreshVH(view: View) : FlexibleViewHolder<SecretRemoteSettingsRefreshItem>(view) {

    private val progress: View = view.findViewById(R.id.progress)

    private var secretEvents: SecretEvents? = null

    init {
        itemView.setDebounceOnClickListener {
            secretEvents?.refreshRemoteSettings()
        }
    }

    override fun onBindViewHolder(
        item: SecretRemoteSettingsRefreshItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        val newItem = payloads[getDefaultPayloadKey(SecretRemoteSettingsRefreshItem::class)] as? SecretRemoteSettingsRefreshItem ?: item

        secretEvents = callback as? SecretEvents

        // While loading, the progress view is shown and the row is made unclickable; both revert
        // once the mapper emits an item with isLoading false.
        progress.bindVisibility(newItem.isLoading)

        itemView.bindClickable(newItem.isLoading.not())
    }
}
