/*
 * Holds the row for an LCEmptyChatItem and adds no binding of its own.
 */
package com.welteza.app.ui.livechat.viewHolder

import android.view.View
import com.welteza.app.ui.livechat.item.LCEmptyChatItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class LCEmptyChatVH(view: View):
    FlexibleViewHolder<LCEmptyChatItem>(view) {
}
