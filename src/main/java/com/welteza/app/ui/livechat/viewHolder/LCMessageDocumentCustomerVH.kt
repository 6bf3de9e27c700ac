/*
 * Binds a customer's document message. The getters point the base document holder at this layout's
 * views. Each bind first shows the message's state in a status icon, then runs the shared document
 * binding.
 */
package com.welteza.app.ui.livechat.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.ui.livechat.LivechatBinder
import com.welteza.app.ui.livechat.item.LCMessageDocumentCustomerItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey

class LCMessageDocumentCustomerVH(view: View) :
    LCAbstractMessageDocumentVH<LCMessageDocumentCustomerItem>(view) {

    override fun getRootView(): View = itemView.findViewById(R.id.lc_message_document_customer_root)

    override fun getTailImageView(): View = itemView.findViewById(R.id.lc_message_document_customer_tail_image_view)

    override fun getTimeTextView(): TextView =
        itemView.findViewById(R.id.lc_message_document_customer_time_text_view)

    override fun getFileNameTextView(): TextView =
        itemView.findViewById(R.id.lc_message_document_customer_file_name_text_view)

    override fun getFileMimeTypeTextView(): TextView =
        itemView.findViewById(R.id.lc_message_document_customer_file_mime_type_text_view)

    /**
     * This view is found once, at construction. The getters above search the view tree again on
     * each call.
     */
    private val stateImageView: ImageView = view.findViewById(R.id.lc_message_document_customer_state_image_view)

    override fun onBindViewHolder(
        basicItem: LCMessageDocumentCustomerItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        // The payload item wins over basicItem when it is present and has the right type.
        val item =
            payloads[getDefaultPayloadKey(LCMessageDocumentCustomerItem::class)] as? LCMessageDocumentCustomerItem
                ?: basicItem

        // The state icon is set before the shared binding runs. LivechatBinder decides how each
        // state maps onto the image view.
        LivechatBinder.bindMessageState(item.message.state, stateImageView)

        bindAbstractMessageDocumentItem(item, callback)
    }
}
