package app.stake.holder

import adapter.ItemViewHolder
import app.binding.StatsProgressBinding
import app.ui.card.StakeItemView
import app.ui.card.StakeListView
import app.ui.callbacks2.CouponListener
import app.stake.items.MultipleStakeItem
import com.welteza.app.model.StakeChanges

/**
 * Shows a MultipleStakeItem's stakes through one StakeListView. That view holds a main slot, a
 * first slot and four further slots.
 */
class StakeRowViewHolder(
    binding: StatsProgressBinding,
) : ItemViewHolder<MultipleStakeItem, StatsProgressBinding>(binding) {

    /**
     * Built once per holder, so every bind reuses these same views.
     */
    private val stakeRowViews: StakeListView =
        StakeListView(
            bottomDivider = binding.divider7,
            showButtonVisible = { it >= 2 },
            showButton = binding.content,
            mainStakeItemView = StakeItemView(
                progressBar = binding.stake5ProgressBar,
                labelTextView = binding.stake5NameTextView,
                value1TextView = binding.stake5ValueTextView,
                dividerView = binding.stake5ValueBackgroundView,
            ),
            firstStakeItemView = StakeItemView(
                progressBar = binding.stake0ProgressBar,
                labelTextView = binding.stake0NameTextView,
                value1TextView = binding.stake0ValueTextView,
                dividerView = binding.stake0ValueBackgroundView,
            ),
            stakesFromSmallest = listOf(
                StakeItemView(
                    progressBar = binding.stake1ProgressBar,
                    labelTextView = binding.stake1NameTextView,
                    value1TextView = binding.stake1ValueTextView,
                    dividerView = binding.stake1ValueBackgroundView,
                ),
                StakeItemView(
                    progressBar = binding.stake2ProgressBar,
                    labelTextView = binding.stake2NameTextView,
                    value1TextView = binding.stake2ValueTextView,
                    dividerView = binding.stake2ValueBackgroundView,
                ),
                StakeItemView(
                    progressBar = binding.stake3ProgressBar,
                    labelTextView = binding.stake3NameTextView,
                    value1TextView = binding.stake3ValueTextView,
                    dividerView = binding.stake3ValueBackgroundView,
                ),
                StakeItemView(
                    progressBar = binding.stake4ProgressBar,
                    labelTextView = binding.stake4NameTextView,
                    value1TextView = binding.stake4ValueTextView,
                    dividerView = binding.stake4ValueBackgroundView,
                ),
            ),
        )

    override fun bind(item: MultipleStakeItem, listener: Any?, payloads: HashMap<Any, Any>) {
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
