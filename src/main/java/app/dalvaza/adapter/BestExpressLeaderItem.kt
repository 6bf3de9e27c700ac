package app.dalvaza.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.welteza.app.databinding.ItemBestExpressBinding
import app.binding.RowInfoBinding
import app.dalvaza.adapter2.LeaderViewHolder
import com.welteza.app.model.BestExpressLeader
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
class BestExpressLeaderItem(
    val leader: BestExpressLeader,
    val highlighted: Boolean
) : SimpleBaseItem() {

    /**
     * attachToParent is false because the list attaches the row view itself.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemBestExpressBinding.inflate(inflater, parent, false).let {
            RowInfoBinding(it.root, it.coefficient, it.divider, it.login, it.number, it.prize, it.root)
        }

    /**
     * The cast holds only for bindings made by createBinding above.
     */
    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder =
        LeaderViewHolder(binding as RowInfoBinding)

    /**
     * Row identity is leader.number alone, so a changed number is seen as a removal plus an
     * insertion.
     */
    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        return if (otherItem is BestExpressLeaderItem) {
            otherItem.leader.number == leader.number
        } else false
    }

    /**
     * Toggling highlighted alone still counts as changed and rebinds the row.
     */
    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        return if (otherItem is BestExpressLeaderItem) {
            otherItem.leader == leader && otherItem.highlighted == highlighted
        } else false
    }

}
