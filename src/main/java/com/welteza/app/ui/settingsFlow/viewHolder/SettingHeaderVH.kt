/*
 * Binds the settings header row, showing either the logged-in user's title and subtitle or a guest
 * prompt. Row clicks go to the callback cast to LoginClick, but the row is clickable only for
 * guests. For a logged user, tapping the title copies it to the clipboard and a toast reports
 * whether that worked.
 */
package com.welteza.app.ui.settingsFlow.viewHolder

import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.welteza.app.R
import com.welteza.app.ui.settingsFlow.event.LoginClick
import com.welteza.app.ui.settingsFlow.item.SettingHeaderItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindClickable
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import app.common.util.copyToClipboardWithLabelRes
import com.welteza.app.util.setDebounceOnClickListener

class SettingHeaderVH(view: View) : FlexibleViewHolder<SettingHeaderItem>(view) {

    /**
     * Replaced on every bind; null when the callback is not a LoginClick, and then row clicks do
     * nothing.
     */
    private var loginClick: LoginClick? = null

    private val title: TextView = view.findViewById(R.id.title)
    private val subtitle: TextView = view.findViewById(com.welteza.app.kz.R.id.subtitle)

    init {
        itemView.setDebounceOnClickListener {
            loginClick?.loginClicked()
        }
    }

    override fun onBindViewHolder(
        item: SettingHeaderItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        // A SettingHeaderItem payload takes precedence over the bound item, so partial updates
        // show the newer data.
        val i = payloads[getDefaultPayloadKey(SettingHeaderItem::class)] as? SettingHeaderItem ?: item

        loginClick = callback as? LoginClick

        // clickable only for guests: leads to authorization
        itemView.bindClickable(!i.logged)

        if (i.logged) {
            bindText(title, i.title)
            bindText(subtitle, i.subtitle)
            // A blank subtitle is hidden instead of leaving an empty line.
            bindVisibility(subtitle, i.subtitle.isNotBlank())

            // The listener captures this bind's item, so it is set again on each bind.
            title.setOnClickListener {
                itemView.context?.let { context ->
                    val resId = when {
                        // The copy helper's Boolean picks the toast: true for the copied message,
                        // false for the clipboard error.
                        context.copyToClipboardWithLabelRes(R.string.login, i.title) -> R.string.settings_base_header_login_copied_to_clipboard
                        else -> R.string.err_clipboard_not_allowed
                    }
                    Toast.makeText(context, resId, Toast.LENGTH_LONG).show()
                }
            }
        } else {
            bindText(title, R.string.guest)
            bindText(subtitle, R.string.settings_base_header_not_auth)
            subtitle.bindVisibility(View.VISIBLE)

            // Cleared so a recycled holder shown to a guest does not copy an earlier user's title.
            title.setOnClickListener(null)
        }
    }
}
