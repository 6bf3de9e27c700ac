/*
 * Turns the repository's coupon stream and the balance store's withdrawal-enabled stream into list
 * items through CouponContentMapper, exposed as LiveData. The fragment arms the shared
 * dismissOnEmptyCoupon flag, and the combine step reads it. The view model also builds match
 * navigation commands, decides the effect of changing an item, and starts clearing the coupon.
 */
package app.cyvoza.tab

import androidx.lifecycle.asLiveData
import app.actions.LoadingStateHolder
import app.analytics.events.MatchClickEvent
import app.contracts.BalanceStore
import app.callbacks3.UserEventListener
import app.cyvoza.mapper.CouponContentMapper
import app.cyvoza.tab.CouponTabEffect.ExecuteNavCmd
import app.cyvoza.tab.CouponTabEffect.Idle
import app.domain.auth.CouponRepository
import app.error.ErrorMessageMapper
import app.ui.base3.BaseViewModel
import com.welteza.app.model.CouponItem
import com.welteza.app.model.CouponTabBundle
import com.welteza.app.model.CouponType
import com.welteza.app.model.Screen
import com.welteza.app.model.TotalOrHandicapChanging
import com.welteza.app.model.navCmd.DismissDialogNavCmd
import com.welteza.app.model.navCmd.MatchNavCmd
import com.welteza.app.model.toMatchChain
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class CouponTabViewModel(
    gameSettings: BalanceStore,
    couponTabBundle: CouponTabBundle,
    val appReport: UserEventListener,
    val couponRepository: CouponRepository,
    val globalBlockLoading: LoadingStateHolder,
    val errorMessageHandler: ErrorMessageMapper,
    val couponContentMapper: CouponContentMapper,
) : BaseViewModel() {

    companion object {
        /**
         * Source screen used in both the analytics events and the match navigation commands.
         */
        val SCREEN = Screen.COUPON
    }

    // Set when the last coupon item is removed, so the dialog closes once the coupon is empty
    var dismissOnEmptyCoupon = false

    /**
     * Runs again whenever either stream emits. The empty-coupon check happens before mapping and
     * resets the flag, so each arming produces at most one dismissal. For example, if the flag is
     * set and the coupon has 0 items with no add or delete pending, the dialog closes; with 0
     * items while a delete is still pending, it waits for a later emission.
     */
    val viewItems = couponRepository.couponWrapperFlow()
        .combine(gameSettings.isWithdrawalEnabledFlow) { couponWrapper, isStakePredictionEnable ->
            if (
                dismissOnEmptyCoupon &&
                couponWrapper.coupon.items.isEmpty() &&
                !couponWrapper.hasAddingOrDeleting
            ){
                navigate(DismissDialogNavCmd())
                dismissOnEmptyCoupon = false
            }

            val couponType = couponTabBundle.couponType
            // HasNotChanges gives the mapper an empty list of old values.
            val oldTotalOrHandicapList = when (val totalOrHandicapChanging = couponTabBundle.totalOrHandicapChanging) {
                is TotalOrHandicapChanging.HasChanges -> totalOrHandicapChanging.oldTotalOrHandicapList
                is TotalOrHandicapChanging.HasNotChanges -> emptyList()
            }

            couponContentMapper.map(
                couponType = couponType,
                couponWrapper = couponWrapper,
                oldTotalOrHandicapList = oldTotalOrHandicapList,
                isStakePredictionEnable = isStakePredictionEnable
            )
        }.asLiveData()

    /**
     * The match chain comes from the coupon stream's current value at the moment of the call.
     */
    fun createMatchCommand(couponItem: CouponItem): MatchNavCmd {
        return MatchNavCmd(
            couponItem.match,
            couponItem.match.id,
            SCREEN,
            couponRepository.couponWrapperFlow().value.coupon.toMatchChain(),
            true
        )
    }

    /**
     * For ORDINAR, a successful tryChangeItem yields Idle; on failure it reports a match click and
     * returns a match command. For EXPRESS and SYSTEM it always reports the click and returns the
     * command, without trying to change the item.
     */
    fun computeOnCouponChangingEffect(couponType: CouponType, couponItem: CouponItem): CouponTabEffect {
        return when (couponType) {
            CouponType.ORDINAR -> {
                if (couponRepository.tryChangeItem(couponItem)) {
                    Idle
                } else {
                    val match = couponItem.match

                    appReport.report(MatchClickEvent(match, SCREEN, null, null))

                    ExecuteNavCmd(createMatchCommand(couponItem))
                }
            }
            CouponType.EXPRESS,
            CouponType.SYSTEM -> {
                val match = couponItem.match

                appReport.report(MatchClickEvent(match, SCREEN, null, null))

                ExecuteNavCmd(createMatchCommand(couponItem))
            }
        }
    }

    fun clearCoupons() {
        // The repository is cleared inside a launched coroutine, so this call returns before
        // clearing finishes.
        launch {
            couponRepository.clear()
        }
    }
}
