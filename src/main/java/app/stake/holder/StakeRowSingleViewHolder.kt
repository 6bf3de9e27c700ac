package app.stake.holder

import adapter.ItemViewHolder
import app.binding.ProgressRowBinding2
import app.ui.card.StakeItemView
import app.ui.card.StakeListView
import app.ui.callbacks2.CouponListener
import app.stake.items.SingleStakeItem
import com.welteza.app.model.StakeChanges

/**
 * The same StakeListView setup, reduced to a single first slot with no main slot and no extra
 * slots.
 */
class StakeRowSingleViewHolder(
    binding: ProgressRowBinding2,
) : ItemViewHolder<SingleStakeItem, ProgressRowBinding2>(binding) {

    private val stakeRowViews: StakeListView =
        StakeListView(
            bottomDivider = binding.footerView,
            showButtonVisible = { it == 1 },
            showButton = binding.contentLayout,
            mainStakeItemView = null,
            firstStakeItemView = StakeItemView(
                progressBar = binding.progressBar,
                labelTextView = binding.titleText,
                value1TextView = binding.valueText,
                dividerView = binding.dividerView,
            ),
            stakesFromSmallest = emptyList(),
        )

    override fun bind(item: SingleStakeItem, listener: Any?, payloads: HashMap<Any, Any>) {
        val realItem = getRealItem(
            item = item,
            payloads = payloads,
        )

        stakeRowViews.bind(
            stakes = realItem.stakes,
            listener = listener as? CouponListener,
            changes = payloads["StakeRowItem_stake_changes"] as? StakeChanges,
            expanded = realItem.isExpanded,
        )
    }
}
