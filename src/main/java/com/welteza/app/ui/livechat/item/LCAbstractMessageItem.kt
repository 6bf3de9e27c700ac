/*
 * Base list item for one chat message: it keeps the LCMessage and routes FlexibleItem's
 * createViewHolder into a message-specific factory that subclasses implement.
 */
package com.welteza.app.ui.livechat.item

import android.view.View
import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.ui.livechat.viewHolder.LCAbstractMessageVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

abstract class LCAbstractMessageItem(val message: LCMessage) : FlexibleItem() {

    protected abstract fun createLCAbstractMessageVH(view: View): LCAbstractMessageVH<*>

    /**
     * Final, so every message item yields an LCAbstractMessageVH.
     */
    final override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return createLCAbstractMessageVH(view)
    }
}
