/*
 * Binds one customer-sent live-chat text message row. It gives the shared text-message base class
 * this layout's root, tail, time and text views. On each bind it first shows the message's state
 * in a separate icon, then hands the rest of the binding to the base.
 */
package com.welteza.app.ui.livechat.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.ui.livechat.LivechatBinder
import com.welteza.app.ui.livechat.item.LCMessageTextCustomerItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.defaultPayloadKey

class LCMessageTextCustomerVH(view: View) :
    LCAbstractMessageTextVH<LCMessageTextCustomerItem>(view) {

    /**
     * The state icon is looked up once, at construction. The getters below find their views again
     * on each call.
     */
    private val stateImageView: ImageView = view.findViewById(R.id.lc_message_text_customer_state_image_view)

    override fun getRootView(): View = itemView.findViewById(R.id.lc_message_text_customer_root)

    override fun getTailImageView(): View = itemView.findViewById(R.id.lc_message_text_customer_tail_image_view)

    override fun getTimeTextView(): TextView = itemView.findViewById(R.id.lc_message_text_customer_time_text_view)

    override fun getTextTextView(): TextView = itemView.findViewById(R.id.lc_message_text_customer_text_text_view)

    override fun onBindViewHolder(
        item: LCMessageTextCustomerItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>,
    ) {
        // A payload stored under the item class's default key, if it is an
        // LCMessageTextCustomerItem, replaces the bound item, so a partial update shows the newer
        // data. A missing or differently typed payload falls back to item.
        val currentItem = payloads[LCMessageTextCustomerItem::class.defaultPayloadKey] as? LCMessageTextCustomerItem
            ?: item

        LivechatBinder.bindMessageState(currentItem.message.state, stateImageView)

        // The state icon and the shared text fields both read currentItem, so they always show the
        // same message.
        bindAbstractMessageTextItem(currentItem, callback)
    }
}
