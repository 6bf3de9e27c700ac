/*
 * Shows a comment item's text in a single TextView that is looked up by id once, when the holder
 * is constructed.
 */
package app.match.adapter

import android.view.View
import android.widget.TextView
import app.common.util.ViewUtils
import app.match.list.CommentItem
import adapter.BaseSimpleViewHolder
import adapter.PayloadItems
import adapter.ItemKeys
import adapter.ListItem
import com.welteza.app.kz.R

/**
 * Shows the champ comment.
 */
@Suppress("unused")
class ChampCommentViewHolder(view: View) : BaseSimpleViewHolder<CommentItem>(view) {
    private val commentView: TextView = view.findViewById(R.id.champ_comment)

    override fun bind(item: ListItem, actionHandler: Any?, payloadItems: PayloadItems) {
        item as CommentItem
        // A payload stored under the item's key takes precedence over the bound item, so a partial
        // update shows the newer text.
        val currentItem = payloadItems[ItemKeys.key(item)] as? CommentItem ?: item

        ViewUtils.setText(view = commentView, text = currentItem.commentText)
    }
}
