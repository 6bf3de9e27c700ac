/*
 * Binds a customer's image message. The getters supply this layout's root, time and image views to
 * the base image holder. Each bind sets the message state icon before it runs the shared image
 * binding.
 */
package com.welteza.app.ui.livechat.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.ui.livechat.LivechatBinder
import com.welteza.app.ui.livechat.item.LCMessageImageCustomerItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey

class LCMessageImageCustomerVH(view: View) :
    LCAbstractMessageImageVH<LCMessageImageCustomerItem>(view) {

    override fun getRootView(): View = itemView.findViewById(R.id.lc_message_image_customer_root)

    /**
     * Returns null because this layout has no tail view.
     */
    override fun getTailImageView(): View? = null

    override fun getTimeTextView(): TextView =
        itemView.findViewById(R.id.lc_message_image_customer_time_text_view)

    override fun getImageImageView(): ImageView =
        itemView.findViewById(R.id.lc_message_image_customer_image_view)

    /**
     * This view is cached once, at construction. It is private and is not passed to the base
     * binding, so only this holder updates it.
     */
    private val stateImageView: ImageView = view.findViewById(R.id.lc_message_image_customer_state_image_view)

    override fun onBindViewHolder(
        basicItem: LCMessageImageCustomerItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        val item = payloads[getDefaultPayloadKey(LCMessageImageCustomerItem::class)] as? LCMessageImageCustomerItem ?: basicItem

        LivechatBinder.bindMessageState(item.message.state, stateImageView)

        bindAbstractMessageImageItem(item, callback)
    }
}
