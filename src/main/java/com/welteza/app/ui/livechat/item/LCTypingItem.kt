/*
 * Shows a typing state as one list row with its own layout and view holder; only content
 * comparison is overridden here.
 */
package com.welteza.app.ui.livechat.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.model.livechat.LCTyping
import com.welteza.app.ui.livechat.viewHolder.LCTypingVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class LCTypingItem(
    val typing: LCTyping
) : FlexibleItem() {

    override val layoutResId get() = R.layout.item_livechat_typing

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return LCTypingVH(view)
    }

    /**
     * Two typing rows have equal content when their LCTyping values are equal; a row of any other
     * class never does.
     */
    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is LCTypingItem) return false
        return otherItem.typing == typing
    }
}
