/*
 * Placeholder header item with no data that inflates item_match_header_load into a
 * MatchHeaderLoadVH.
 */
package com.welteza.app.ui.common.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.common.viewHolder.MatchHeaderLoadVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class MatchHeaderLoadItem : FlexibleItem() {

    override val layoutResId = R.layout.item_match_header_load

    override fun createViewHolder(view: View): FlexibleViewHolder<*> = MatchHeaderLoadVH(view)
}
