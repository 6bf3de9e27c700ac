package app.result.items

import android.view.View
import adapter.BaseSimpleViewHolder
import adapter.ListItem
import app.drive.Match
import app.result.holders.ResultViewHolder
import com.welteza.app.kz.R

/** A finished match in a sport's results list. */
data class ResultItem(val match: Match) : ListItem() {

    override val layoutRes: Int = R.layout.item_result

    override fun createSimpleViewHolder(view: View): BaseSimpleViewHolder<*> = ResultViewHolder(view)

    /** The same match is the same row, whatever its content. */
    override fun isItemTheSame(otherItem: ListItem): Boolean =
        otherItem is ResultItem && otherItem.match.id == match.id
}
