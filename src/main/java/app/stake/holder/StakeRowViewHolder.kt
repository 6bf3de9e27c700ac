/*
 * Binds a row of up to six stakes through one StakeListView built at construction. The stake0
 * views are the first item view, stake1 to stake4 are the other items in order, and the stake5
 * views are the last item view. Each bind passes the item's stake list, the listener if it is a
 * CouponListener, the stake-changes payload and the expanded flag, and StakeListView does the
 * per-stake drawing. The payload key and bind sequence match StakeRowSingleViewHolder; only the
 * views and the size predicate differ.
 */
package app.stake.holder

import adapter.ItemViewHolder
import app.binding.StatsProgressBinding
import app.ui.card.StakeItemView
import app.ui.card.StakeListView
import app.ui.callbacks2.CouponListener
import app.stake.items.MultipleStakeItem
import com.welteza.app.model.StakeChanges

class StakeRowViewHolder(
    binding: StatsProgressBinding,
) : ItemViewHolder<MultipleStakeItem, StatsProgressBinding>(binding) {

    /**
     * Built once and reused across binds, so it keeps references to this binding's views for the
     * holder's whole life.
     */
    private val stakeRowViews: StakeListView =
        StakeListView(
            topBackground = binding.topBackgroundView,
            sizeChecker = { it >= 2 },
            containerHost = binding.itemRootLayout,
            lastStakeItemView = StakeItemView(
                stakeProgressBar = binding.stake5ProgressBar,
                stakeNameTextView = binding.stake5NameTextView,
                stakeValueTextView = binding.stake5ValueTextView,
                stakeValueBackground = binding.stake5ValueBackgroundView,
            ),
            firstStakeItemView = StakeItemView(
                stakeProgressBar = binding.stake0ProgressBar,
                stakeNameTextView = binding.stake0NameTextView,
                stakeValueTextView = binding.stake0ValueTextView,
                stakeValueBackground = binding.stake0ValueBackgroundView,
            ),
            otherStakeItems = listOf(
                StakeItemView(
                    stakeProgressBar = binding.stake1ProgressBar,
                    stakeNameTextView = binding.stake1NameTextView,
                    stakeValueTextView = binding.stake1ValueTextView,
                    stakeValueBackground = binding.stake1ValueBackgroundView,
                ),
                StakeItemView(
                    stakeProgressBar = binding.stake2ProgressBar,
                    stakeNameTextView = binding.stake2NameTextView,
                    stakeValueTextView = binding.stake2ValueTextView,
                    stakeValueBackground = binding.stake2ValueBackgroundView,
                ),
                StakeItemView(
                    stakeProgressBar = binding.stake3ProgressBar,
                    stakeNameTextView = binding.stake3NameTextView,
                    stakeValueTextView = binding.stake3ValueTextView,
                    stakeValueBackground = binding.stake3ValueBackgroundView,
                ),
                StakeItemView(
                    stakeProgressBar = binding.stake4ProgressBar,
                    stakeNameTextView = binding.stake4NameTextView,
                    stakeValueTextView = binding.stake4ValueTextView,
                    stakeValueBackground = binding.stake4ValueBackgroundView,
                ),
            ),
        )

    override fun bind(item: MultipleStakeItem, listener: Any?, payloads: HashMap<Any, Any>) {
        val realItem = getRealItem(
            item = item,
            payloads = payloads,
        )

        // Nothing from this call is kept in the holder's own fields; the stake list, callback and
        // changes go straight to StakeListView.
        stakeRowViews.bind(
            stakeModels = realItem.stakes,
            callback = listener as? CouponListener,
            stakeChanges = payloads["StakeRowItem_stake_changes"] as? StakeChanges,
            useLongName = realItem.isExpanded,
        )
    }
}
