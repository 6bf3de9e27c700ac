/*
 * Base for all message rows. Subclasses provide the root, time and tail views and call
 * bindAbstractMessageItem from their bind step. That call saves the item and callback, shows the
 * local time, and styles the row by its place in a group. The click listener set in init reads
 * those saved fields, so taps do nothing until a bind with a LivechatEvents callback.
 */
package com.welteza.app.ui.livechat.viewHolder

import android.view.View
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.model.livechat.LCMessageState
import com.welteza.app.model.livechat.LCMessageType
import com.welteza.app.ui.livechat.event.LivechatEvents
import com.welteza.app.ui.livechat.item.LCAbstractMessageItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.util.bindSelected
import com.welteza.app.util.bindText
import com.welteza.app.util.bindTopMargin
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.createOnlyTimeFormatter
import com.welteza.app.util.getContext
import com.welteza.app.util.openLink
import com.welteza.app.util.setDebounceOnClickListener
import java.text.DateFormat

abstract class LCAbstractMessageVH<T: LCAbstractMessageItem>(view: View) : FlexibleViewHolder<T>(view) {

    protected abstract fun getRootView(): View
    protected abstract fun getTimeTextView(): TextView?
    protected abstract fun getTailImageView(): View?

    private val sdf: DateFormat = createOnlyTimeFormatter()

    /**
     * Protected so subclasses can send their own events; null when the bound callback is not a
     * LivechatEvents.
     */
    protected var livechatEvents: LivechatEvents? = null
    private var messageItem: LCAbstractMessageItem? = null

    /**
     * Resolved lazily on first use and then cached for the life of this holder.
     */
    private val marginIsItFirst by lazy { getContext().resources.getDimensionPixelSize(R.dimen.smallSpace) }
    private val marginIsItNotFirst by lazy { getContext().resources.getDimensionPixelSize(R.dimen.thinSpace) }

    init {
        itemView.setDebounceOnClickListener {
            livechatEvents?.let { events ->
                messageItem?.message?.let { message ->
                    if (message.state == LCMessageState.ERROR) {
                        events.reloadMessage(message)
                    } else if (message.type is LCMessageType.Document) {
                        getContext().openLink((message.type as LCMessageType.Document).url)
                    }
                }
            }
        }
    }

    protected fun bindAbstractMessageItem(abstractItem: LCAbstractMessageItem, callback: FlexibleCallback) {
        messageItem = abstractItem
        livechatEvents = callback as? LivechatEvents

        getTimeTextView().bindText(abstractItem.message.localDate.forUI(sdf))

        // The last message in a group marks the root as selected and shows the tail; the first in
        // a group gets the smallSpace top margin, the others thinSpace.
        getRootView().bindSelected(abstractItem.message.isItLastInGroup)
        getTailImageView().bindVisibility(visible = abstractItem.message.isItLastInGroup)
        getRootView().bindTopMargin(if (abstractItem.message.isItFirstInGroup) marginIsItFirst else marginIsItNotFirst)
    }

}
