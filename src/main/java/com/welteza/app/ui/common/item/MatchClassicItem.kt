/*
 * List item for one match in the classic layout. It always passes View.INVISIBLE to
 * MatchAbstractItem as its bottom divider visibility. isTheSame matches another MatchClassicItem
 * on match id alone, and isContentTheSame then checks every bound value.
 */
package com.welteza.app.ui.common.item

import android.view.View
import com.welteza.app.R
import app.drive.Match
import com.welteza.app.ui.common.item.MatchStakeModel
import com.welteza.app.ui.common.viewHolder.MatchClassicVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class MatchClassicItem(
    match: Match,
    stakes: List<MatchStakeModel>,
    hasVideo: Boolean,
    hasTimeline: Boolean,
) : MatchAbstractItem(match, stakes, hasVideo, hasTimeline, View.INVISIBLE) {

    override val layoutResId: Int = R.layout.item_match_classic

    override fun createViewHolder(view: View): FlexibleViewHolder<*> = MatchClassicVH(view)

    /**
     * This returns true for another classic item with the same match id even when its stakes,
     * video or timeline flags differ. Any other item class gives false, even one for the same
     * match.
     */
    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is MatchClassicItem) {
            return false
        }

        return otherItem.match.id == match.id
    }

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is MatchClassicItem) {
            return false
        }

        return with(otherItem) {
            // Inside with, bare names resolve to otherItem, so the this@MatchClassicItem labels
            // are needed to reach this item's values. A change in any one of the five values makes
            // the contents differ.
            match == this@MatchClassicItem.match &&
                stakes == this@MatchClassicItem.stakes &&
                this@MatchClassicItem.hasVideo == hasVideo &&
                this@MatchClassicItem.hasTimeline == hasTimeline &&
                bottomDividerVisibility == this@MatchClassicItem.bottomDividerVisibility
        }
    }
}
