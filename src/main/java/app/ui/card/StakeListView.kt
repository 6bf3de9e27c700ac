/*
 * Lays a variable-length list of stake models over a fixed set of item views: a first slot, a last
 * slot and ordered middle slots. A caller-supplied size predicate decides whether the container is
 * shown at all; when it rejects the size, every item view is cleared and the container hidden. The
 * three colour lists are resolved once per instance and passed into each item's bind.
 */
package app.ui.card

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import app.common.util.resolveColorStateList
import app.common.util.setEnabled
import app.common.util.setVisible
import app.ui.callbacks2.CouponListener

import com.welteza.app.kz.R
import com.welteza.app.model.StakeChanges
import com.welteza.app.model.StakeModel

class StakeListView(
    topBackground: View,
    val sizeChecker: (size: Int) -> Boolean,
    containerHost: ConstraintLayout,
    lastStakeItemView: StakeItemView?,
    firstStakeItemView: StakeItemView?,
    otherStakeItems: List<StakeItemView>,
) {
    val containerHost: View = containerHost

    val lastStakeItem: StakeItemView? = lastStakeItemView

    val firstStakeItem: StakeItemView? = firstStakeItemView

    val middleStakeItems: List<StakeItemView> = otherStakeItems

    val upTextColor = containerHost.context.resolveColorStateList(R.color.stake_value_text_up_color)

    val downTextColor = containerHost.context.resolveColorStateList(R.color.stake_value_text_down_color)

    val stakeValueTextColor = containerHost.context.resolveColorStateList(R.attr.stakeValueTextColor)

    init {
        // topBackground is only disabled here and is not kept.
        setEnabled(topBackground, false)
    }

    fun bind(
        stakeModels: List<StakeModel>,
        callback: CouponListener?,
        stakeChanges: StakeChanges?,
        useLongName: Boolean
    ) {
        // The true branch calls first() and last(), which throw on an empty list, so sizeChecker
        // must return false for size 0.
        if (sizeChecker(stakeModels.size)) {
            firstStakeItem?.bind(
                stakeModel = stakeModels.first(),
                callback = callback,
                stakeChanges = stakeChanges,
                useLongName = useLongName,
                upTextColor = upTextColor,
                downTextColor = downTextColor,
                stakeValueTextColor = stakeValueTextColor,
            )
            // With a single model, the first and last slots both bind that same model.
            lastStakeItem?.bind(
                stakeModel = stakeModels.last(),
                callback = callback,
                stakeChanges = stakeChanges,
                useLongName = useLongName,
                upTextColor = upTextColor,
                downTextColor = downTextColor,
                stakeValueTextColor = stakeValueTextColor,
            )

            // Drops index 0 and lastIndex. Example: five models give middle models at indices 1, 2
            // and 3.
            val filteredMiddle = stakeModels.filterIndexed() { index, _ ->
                index != 0 && index != stakeModels.lastIndex
            }

            // Middle slots bind by position; slots past the end of filteredMiddle get null from
            // getOrNull and clear themselves, and middle models beyond the slot count are not
            // shown. Example: three middle models and four slots leave the fourth slot blank.
            middleStakeItems.forEachIndexed() { index, item ->
                item.bind(
                    stakeModel = filteredMiddle.getOrNull(index),
                    callback = callback,
                    stakeChanges = stakeChanges,
                    useLongName = useLongName,
                    upTextColor = upTextColor,
                    downTextColor = downTextColor,
                    stakeValueTextColor = stakeValueTextColor,
                )
            }

            setVisible(containerHost, true)
        } else {
            firstStakeItem?.clear()
            lastStakeItem?.clear()
            middleStakeItems.forEach { item ->
                item.clear()
            }
            setVisible(containerHost, false)
        }
    }
}
