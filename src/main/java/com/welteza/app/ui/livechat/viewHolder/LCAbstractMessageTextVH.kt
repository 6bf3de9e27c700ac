/*
 * Base for text message rows: it runs the common message binding, then shows the message text in a
 * subclass-supplied TextView.
 */
package com.welteza.app.ui.livechat.viewHolder

import android.view.View
import android.widget.TextView
import com.welteza.app.model.livechat.LCMessageType
import com.welteza.app.ui.livechat.item.LCAbstractMessageTextItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.util.bindText

abstract class LCAbstractMessageTextVH<T : LCAbstractMessageTextItem>(view: View) : LCAbstractMessageVH<T>(view) {

    protected abstract fun getTextTextView(): TextView

    protected fun bindAbstractMessageTextItem(abstractItem: LCAbstractMessageTextItem, callback: FlexibleCallback) {
        bindAbstractMessageItem(abstractItem, callback)

        // Non-Message types yield null, which is still passed to bindText.
        val message = if (abstractItem.message.type is LCMessageType.Message) {
            (abstractItem.message.type as LCMessageType.Message).text
        } else null
        getTextTextView().bindText(message)
    }
}
