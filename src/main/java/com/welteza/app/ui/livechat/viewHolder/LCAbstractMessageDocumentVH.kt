/*
 * Base for document message rows: after the common message binding, it fills a file name view and
 * a MIME type view that subclasses supply.
 */
package com.welteza.app.ui.livechat.viewHolder

import android.view.View
import android.widget.TextView
import com.welteza.app.model.livechat.LCMessageType
import com.welteza.app.ui.livechat.item.LCAbstractMessageDocumentItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.util.bindText

abstract class LCAbstractMessageDocumentVH<T : LCAbstractMessageDocumentItem>(view: View) : LCAbstractMessageVH<T>(view) {

    protected abstract fun getFileNameTextView(): TextView
    protected abstract fun getFileMimeTypeTextView(): TextView

    protected fun bindAbstractMessageDocumentItem(abstractItem: LCAbstractMessageDocumentItem, callback: FlexibleCallback) {
        bindAbstractMessageItem(abstractItem, callback)

        // Both stay null for any type other than Document, and are still passed to bindText
        // instead of the views being skipped.
        var name: String? = null
        var mimeType: String? = null
        if (abstractItem.message.type is LCMessageType.Document) {
            name = (abstractItem.message.type as LCMessageType.Document).name
            mimeType = (abstractItem.message.type as LCMessageType.Document).mimeType
        }
        getFileNameTextView().bindText(name)
        getFileMimeTypeTextView().bindText(mimeType)
    }
}
