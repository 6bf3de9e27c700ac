/*
 * List item for the empty state shown when no match videos are found, bound by MatchNoVideosVH.
 */
package com.welteza.app.ui.liveFlow.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.liveFlow.viewHolder.MatchNoVideosVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class MatchNoVideosItem : FlexibleItem() {
    override val layoutResId get(): Int = R.layout.item_match_no_videos

    /**
     * Each call makes a new holder for the inflated layout above.
     */
    override fun createViewHolder(view: View): FlexibleViewHolder<*> = MatchNoVideosVH(view)
}
