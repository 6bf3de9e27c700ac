/*
 * List item for one match in the compact layout. Unlike the classic item, it takes its bottom
 * divider visibility from the caller. It also stores the count and expanded state of linked
 * matches. Identity depends only on match id, so expanding or collapsing the linked matches
 * changes content but not identity.
 */
package com.welteza.app.ui.common.item

import android.view.View
import com.welteza.app.R
import app.drive.Match
import com.welteza.app.ui.common.item.MatchStakeModel
import com.welteza.app.ui.common.viewHolder.MatchCompactVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class MatchCompactItem(
    match: Match,
    stakes: List<MatchStakeModel>,
    hasVideo: Boolean,
    hasTimeline: Boolean,
    bottomDividerVisible: Int,
    val linkedMatchesCount: Int,
    val linkedMatchesExpanded: Boolean,
) : MatchAbstractItem(match, stakes, hasVideo, hasTimeline, bottomDividerVisible) {

    override val layoutResId: Int = R.layout.item_match_compact

    override fun createViewHolder(view: View): FlexibleViewHolder<*> = MatchCompactVH(view)

    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is MatchCompactItem) {
            return false
        }

        return otherItem.match.id == match.id
    }

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is MatchCompactItem) {
            return false
        }

        return with(otherItem) {
            // The check makes seven comparisons: the five shared with the classic and modern
            // items, plus the two linked-match fields. If any one differs, the result is false.
            match == this@MatchCompactItem.match &&
                stakes == this@MatchCompactItem.stakes &&
                this@MatchCompactItem.hasVideo == hasVideo &&
                this@MatchCompactItem.hasTimeline == hasTimeline &&
                bottomDividerVisibility == this@MatchCompactItem.bottomDividerVisibility &&
                this@MatchCompactItem.linkedMatchesCount == linkedMatchesCount &&
                this@MatchCompactItem.linkedMatchesExpanded == linkedMatchesExpanded
        }
    }
}
