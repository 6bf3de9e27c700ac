/*
 * Describes a comment row inflated from the item_coment layout and shown by a
 * ChampCommentViewHolder.
 */
package app.match.list

import android.view.View
import app.match.adapter.ChampCommentViewHolder
import adapter.BaseSimpleViewHolder
import adapter.ListItem
import com.welteza.app.kz.R

class CommentItem(val commentText: String): ListItem() {
    override val layoutRes: Int get() {
        return R.layout.item_coment
    }

    override fun createSimpleViewHolder(view: View): BaseSimpleViewHolder<*> {
        return ChampCommentViewHolder(view)
    }

    /**
     * Identity and content both use the text alone, so two comments with equal text are treated as
     * the same row.
     */
    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is CommentItem) return false
        return otherItem.commentText == commentText
    }

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is CommentItem) return false
        return otherItem.commentText == commentText

    }
}
