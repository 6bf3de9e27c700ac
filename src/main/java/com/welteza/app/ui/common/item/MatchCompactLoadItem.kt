/*
 * Placeholder item for the compact match layout that inflates item_match_compact_load into a
 * MatchCompactLoadVH and exposes an isLive flag.
 */
package com.welteza.app.ui.common.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.common.viewHolder.MatchCompactLoadVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class MatchCompactLoadItem(
    val isLive: Boolean,
) : FlexibleItem() {

    override val layoutResId = R.layout.item_match_compact_load

    override fun createViewHolder(view: View): FlexibleViewHolder<*> = MatchCompactLoadVH(view)
}
