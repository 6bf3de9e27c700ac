/*
 * Placeholder list item with a fixed empty-chat layout and LCEmptyChatVH; it holds no data and
 * overrides neither isTheSame nor isContentTheSame, so comparisons fall to FlexibleItem's own
 * versions.
 */
package com.welteza.app.ui.livechat.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.livechat.viewHolder.LCEmptyChatVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class LCEmptyChatItem : FlexibleItem() {

    override val layoutResId get(): Int {
        return R.layout.item_livechat_empty_chat
    }

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return LCEmptyChatVH(view)
    }
}
