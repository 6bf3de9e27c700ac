/*
 * Binds a row that shows one stake through a StakeListView built once from the row's views. That
 * list has one first item view, no other or last item views, and a size predicate that is true
 * only for 1. Each bind hands it the item's stake list, the listener, any stake-changes payload
 * and the expanded flag.
 */
package app.stake.holder

import adapter.ItemViewHolder
import app.binding.SingleStakeProgressRowBinding
import app.ui.card.StakeItemView
import app.ui.card.StakeListView
import app.ui.callbacks2.CouponListener
import app.stake.items.SingleStakeItem
import com.welteza.app.model.StakeChanges

class StakeRowSingleViewHolder(
    binding: SingleStakeProgressRowBinding,
) : ItemViewHolder<SingleStakeItem, SingleStakeProgressRowBinding>(binding) {

    private val stakeRowViews: StakeListView =
        StakeListView(
            topBackground = binding.footerView,
            sizeChecker = { it == 1 },
            containerHost = binding.contentLayout,
            lastStakeItemView = null,
            firstStakeItemView = StakeItemView(
                stakeProgressBar = binding.progressBar,
                stakeNameTextView = binding.titleText,
                stakeValueTextView = binding.valueText,
                stakeValueBackground = binding.dividerView,
            ),
            otherStakeItems = emptyList(),
        )

    override fun bind(item: SingleStakeItem, listener: Any?, payloads: HashMap<Any, Any>) {
        val realItem = getRealItem(
            item = item,
            payloads = payloads,
        )

        // The payload cast yields null when the stake-changes entry is absent or has another type.
        // useLongName is taken from isExpanded.
        stakeRowViews.bind(
            stakeModels = realItem.stakes,
            callback = listener as? CouponListener,
            stakeChanges = payloads["StakeRowItem_stake_changes"] as? StakeChanges,
            useLongName = realItem.isExpanded,
        )
    }
}
