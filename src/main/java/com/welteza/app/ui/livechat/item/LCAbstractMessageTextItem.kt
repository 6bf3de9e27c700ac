/*
 * Narrows message item view-holder creation so text message items must return a text view holder.
 */
package com.welteza.app.ui.livechat.item

import android.view.View
import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.ui.livechat.viewHolder.LCAbstractMessageTextVH
import com.welteza.app.ui.livechat.viewHolder.LCAbstractMessageVH

abstract class LCAbstractMessageTextItem(message: LCMessage) : LCAbstractMessageItem(message) {

    protected abstract fun createLCAbstractMessageTextVH(view: View): LCAbstractMessageTextVH<*>

    /**
     * Final; subclasses implement createLCAbstractMessageTextVH, and its holder is passed up
     * unchanged.
     */
    final override fun createLCAbstractMessageVH(view: View): LCAbstractMessageVH<*> {
        return createLCAbstractMessageTextVH(view)
    }
}
