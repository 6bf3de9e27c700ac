/*
 * Binds the version row of a list. It shows the version label and, unless the version is the
 * latest, a new-version marker and an update button. Taps on the whole row and on the update
 * button go to the OthersEvent callback captured at bind time.
 */
package com.welteza.app.ui.othersFlow.viewHolder

import android.view.View
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.model.VersionInfo
import com.welteza.app.ui.othersFlow.event.OthersEvent
import com.welteza.app.ui.othersFlow.item.OthersMenuInfoItem
import com.welteza.app.uiCore.OlimpSuperHackClickListener
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.getStringSafety
import com.welteza.app.util.setDebounceOnClickListener

class OthersMenuInfoVH(view: View) : FlexibleViewHolder<OthersMenuInfoItem>(view) {
    private val versionLabel: TextView = view.findViewById(R.id.version_label)
    private val versionExistNew: View = view.findViewById(R.id.version_exist_new)
    private val updateButton: View = view.findViewById(R.id.update_button)

    /**
     * Set on every bind. It stays null if the callback is not an OthersEvent, and then both taps
     * do nothing.
     */
    private var othersEvent : OthersEvent? = null

    /**
     * The listeners are attached once and read othersEvent only when tapped, so they follow
     * whichever callback was bound last.
     */
    init {
        itemView.setOnClickListener(
            OlimpSuperHackClickListener {
                othersEvent?.wannaSecretScreen()
            }
        )
        updateButton.setDebounceOnClickListener {
            othersEvent?.wannaUpdate()
        }
    }

    override fun onBindViewHolder(
        item: OthersMenuInfoItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        // For a partial update, a payload stored under this item class's default key replaces the
        // bound item; otherwise the item itself is used.
        val changedItem =
            payloads[getDefaultPayloadKey(item::class)] as? OthersMenuInfoItem ?: item

        othersEvent = callback as? OthersEvent

        versionLabel.bindText("${getStringSafety(R.string.version)} ${changedItem.versionName}")
        // Any value other than LATEST shows the new-version marker and the update button; the
        // label is visible either way.
        when (changedItem.versionInfo) {
            VersionInfo.LATEST -> {
                versionLabel.bindVisibility(true)
                versionExistNew.bindVisibility(false)
                updateButton.bindVisibility(false)
            }
            else -> {
                versionLabel.bindVisibility(true)
                versionExistNew.bindVisibility(true)
                updateButton.bindVisibility(true)
            }
        }
    }
}
