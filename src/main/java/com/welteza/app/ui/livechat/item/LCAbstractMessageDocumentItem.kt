/*
 * Narrows message item view-holder creation so document message items must return a document view
 * holder.
 */
package com.welteza.app.ui.livechat.item

import android.view.View
import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.ui.livechat.viewHolder.LCAbstractMessageDocumentVH
import com.welteza.app.ui.livechat.viewHolder.LCAbstractMessageVH

abstract class LCAbstractMessageDocumentItem(message: LCMessage) : LCAbstractMessageItem(message) {

    protected abstract fun createLCAbstractMessageDocumentVH(view: View): LCAbstractMessageDocumentVH<*>

    /**
     * Final, so subclasses reach this only through createLCAbstractMessageDocumentVH, whose result
     * is returned as the broader holder type.
     */
    final override fun createLCAbstractMessageVH(view: View): LCAbstractMessageVH<*> {
        return createLCAbstractMessageDocumentVH(view)
    }
}
