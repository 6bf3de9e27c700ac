/*
 * Narrows message item view-holder creation so image message items must return an image view
 * holder.
 */
package com.welteza.app.ui.livechat.item

import android.view.View
import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.ui.livechat.viewHolder.LCAbstractMessageImageVH
import com.welteza.app.ui.livechat.viewHolder.LCAbstractMessageVH

abstract class LCAbstractMessageImageItem(message: LCMessage) : LCAbstractMessageItem(message) {

    protected abstract fun createLCAbstractMessageImageVH(view: View): LCAbstractMessageImageVH<*>

    /**
     * Final; subclasses implement createLCAbstractMessageImageVH instead, and its holder is passed
     * up unchanged.
     */
    final override fun createLCAbstractMessageVH(view: View): LCAbstractMessageVH<*> {
        return createLCAbstractMessageImageVH(view)
    }
}
