/*
 * Shows one plain command row with its label and, when present, its description. A debounced tap
 * asks the bound callback to execute the row's command. Binding stores the callback and item in
 * fields that the click listener reads later; that listener is attached once, in the constructor.
 */
package com.welteza.app.ui.screensFlow.viewHolder

import android.view.View
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.ui.screensFlow.event.ScreensEvents
import com.welteza.app.ui.screensFlow.item.ScreensItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.setDebounceOnClickListener

class ScreensVH(view: View) : FlexibleViewHolder<ScreensItem>(view) {

    private var screensEvents: ScreensEvents? = null

    private var currentScreensItem: ScreensItem? = null

    private val nameTextView: TextView = view.findViewById(R.id.screens_name_text_view)
    private val nameDescriptionTextView: TextView = view.findViewById(R.id.screens_name_description_text_view)

    init {
        itemView.setDebounceOnClickListener {
            // Both fields stay null until the first bind, and the callback field stays null
            // whenever the callback is not a ScreensEvents, so the tap is ignored in those cases.
            val screensEvents = screensEvents ?: return@setDebounceOnClickListener
            val screensItem = currentScreensItem ?: return@setDebounceOnClickListener

            screensEvents.wannaExecute(screensItem.navigationCommand)
        }
    }

    override fun onBindViewHolder(
        item: ScreensItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>,
    ) {
        // A ScreensItem under the default payload key replaces item; any other payload value is
        // ignored.
        val currentItem = payloads[getDefaultPayloadKey(ScreensItem::class)] as? ScreensItem ?: item

        screensEvents = callback as? ScreensEvents
        currentScreensItem = currentItem

        nameTextView.bindText(currentItem.navigationCommand.uniqueLabel)

        nameDescriptionTextView.bindText(currentItem.navigationCommand.description())
        nameDescriptionTextView.bindVisibility(currentItem.navigationCommand.description() != null)
    }
}
