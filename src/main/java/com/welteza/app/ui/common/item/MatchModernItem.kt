/*
 * List item for one match in the modern layout, with a caller-given bottom divider visibility.
 * isTheSame matches another MatchModernItem by match id. isContentTheSame compares the match,
 * stakes, video and timeline flags, and divider visibility.
 */
package com.welteza.app.ui.common.item

import android.view.View
import com.welteza.app.R
import app.drive.Match
import com.welteza.app.ui.common.item.MatchStakeModel
import com.welteza.app.ui.common.viewHolder.MatchModernVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class MatchModernItem(
    match: Match,
    stakes: List<MatchStakeModel>,
    hasVideo: Boolean,
    hasTimeline: Boolean,
    bottomDividerVisible: Int,
) : MatchAbstractItem(match, stakes, hasVideo, hasTimeline, bottomDividerVisible) {

    override val layoutResId: Int = R.layout.item_match_modern

    override fun createViewHolder(view: View): FlexibleViewHolder<*> = MatchModernVH(view)

    /**
     * Stake or flag changes do not affect identity, and an item of any other class, even one for
     * the same match, gives false.
     */
    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is MatchModernItem) {
            return false
        }

        return otherItem.match.id == match.id
    }

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is MatchModernItem) {
            return false
        }

        return with(otherItem) {
            // The this@MatchModernItem labels pick this item's values, because bare names inside
            // with refer to otherItem.
            match == this@MatchModernItem.match &&
                stakes == this@MatchModernItem.stakes &&
                this@MatchModernItem.hasVideo == hasVideo &&
                this@MatchModernItem.hasTimeline == hasTimeline &&
                bottomDividerVisibility == this@MatchModernItem.bottomDividerVisibility
        }
    }
}
