package app.cyvoza.mapper

import adapter.ListItem
import app.actions.CoefficientsChangesStore
import app.coupon2.ClearCouponItem
import app.coupon2.CouponRowItem
import com.welteza.app.model.BackgroundType
import com.welteza.app.model.CouponItem
import com.welteza.app.model.CouponItemState
import com.welteza.app.model.CouponType
import com.welteza.app.model.CouponWrapper

/**
 * Rows of one coupon tab: the coupon's items, then those still being added, framed as one group,
 * with the clear button under a non-empty list.
 */
class CouponContentMapper(
    private val coefficientsChangesStore: CoefficientsChangesStore,
) {
    fun map(
        couponType: CouponType,
        couponWrapper: CouponWrapper,
        oldTotalOrHandicapList: List<CouponItem>,
        isStakePredictionEnable: Boolean,
    ): List<ListItem> {
        val entries = couponWrapper.coupon.items.map { Triple(it.id, it.stake, it.match) } +
            couponWrapper.addingItems.values.map { Triple(it.id, it.stake, it.match) }
        val last = entries.lastIndex

        val rows: List<ListItem> = entries.mapIndexed { index, (id, stake, match) ->
            val state = couponWrapper.createCouponItemState(stake, match)
            val couponItem = when (state) {
                is CouponItemState.NotAdded -> null
                is CouponItemState.Added -> state.item
                is CouponItemState.Adding -> state.item
                is CouponItemState.Deleting -> state.item
            }
            CouponRowItem(
                id = stake.apid,
                isRemovable = state is CouponItemState.Added,
                couponType = couponType,
                // An item that takes no part in the express bonus shows the extra condition mark.
                isSpecial = couponType == CouponType.EXPRESS && couponItem?.allowForExtra == false,
                isLoading = state.inProgress,
                backgroundType = when {
                    last == 0 -> BackgroundType.FULL
                    index == 0 -> BackgroundType.TOP
                    index == last -> BackgroundType.BOTTOM
                    else -> BackgroundType.MIDDLE
                },
                couponItemState = state,
                coefficientsChanges = coefficientsChangesStore.getChanges(stake.apid, stake.coefficient),
                isRemoveVisible = isStakePredictionEnable,
                // The item whose total or handicap changed since the coupon was opened.
                isHighlighted = oldTotalOrHandicapList.any { it.id == id && it.stake.apid != stake.apid },
            )
        }
        return if (rows.isEmpty()) rows else rows + ClearCouponItem()
    }
}
