/*
 * Shared base for express-style bet strategies: it picks the starting stake and turns the coupon's
 * state into the three coupon buttons. The constructor falls back to defaultAmount when the passed
 * amount is null or blank, and hands the result to AbstractBetStrategy. Subclasses supply
 * isValidationRequired, which buildInfoState combines with the selected bonus and whether every
 * item lacks a multi constraint. Because buildInfoState is final, these button rules hold for
 * every subclass.
 */
package coupon

import android.view.View
import app.actions.ActivityProvider
import app.actions.ContextProvider
import app.common.util.isWholeNumber
import app.common.util.toPlainDecimal
import app.contracts.BalanceStore
import com.welteza.app.model.Coupon
import com.welteza.app.model.CouponItemConstraints
import com.welteza.app.model.CouponWrapper

abstract class AbstractExpressBet(
    gameSettings: BalanceStore,
    amount: String?,
    couponWrapper: CouponWrapper,
    actualContextProvider: ContextProvider,
    actualActivityProvider: ActivityProvider,
    protected val loadingButtons: ButtonTexts,
) : AbstractBetStrategy(
    initialAmount = if (amount.isNullOrBlank()) defaultAmount(gameSettings, couponWrapper.coupon) else amount,
    contextProvider = actualContextProvider,
    activityProvider = actualActivityProvider,
) {

    final override fun buildInfoState(
        couponWrapper: CouponWrapper,
        isForBet: Boolean,
        isLoading: Boolean,
        isEmpty: Boolean,
    ): CouponViewState.Buttons {
        // True only when every item's forMulti is NOTHING; an empty item list also gives true,
        // since all over no items holds.
        val isAllForordinar = couponWrapper.coupon.run {
            items.all { it.constraints.forMulti == CouponItemConstraints.ForMulti.NOTHING }
        }
        val isValidationRequired: Boolean = isValidationRequired(couponWrapper)
        val bonusBalance = selectedBonus

        // While a bet is being placed the tertiary model wins over everything else. Otherwise
        // primary needs validation required, no loading, a non-empty coupon, all items
        // unconstrained and no bonus selected, and any failing condition falls to secondary.
        val placeBetButtonModel = if (isForBet) {
            loadingButtons.placeBetTertiary
        } else {
            if (isValidationRequired && !isLoading && !isEmpty && isAllForordinar && bonusBalance == null) {
                loadingButtons.placeBetPrimary
            } else {
                loadingButtons.placeBetSecondary
            }
        }
        val placeBetButton = CouponViewState.Button(
            model = placeBetButtonModel,
            visibility = when {
                isEmpty -> View.GONE
                bonusBalance == null && isAllForordinar -> View.VISIBLE
                else -> View.INVISIBLE
            }
        )

        val placeBonusBetButtonModel = if (isForBet) {
            loadingButtons.placeBonusBetTertiary
        } else {
            // This mirrors the place-bet rule, but primary needs a selected bonus, so at most one
            // of the two bet buttons can be primary at a time.
            if (isValidationRequired && !isLoading && !isEmpty && isAllForordinar && bonusBalance != null) {
                loadingButtons.placeBonusBetPrimary
            } else {
                loadingButtons.placeBonusBetSecondary
            }
        }
        val placeBonusBetButton = CouponViewState.Button(
            model = placeBonusBetButtonModel,
            visibility = if (isEmpty || bonusBalance == null || !isAllForordinar) {
                View.GONE
            } else View.VISIBLE
        )

        // Here loading is checked first, so while loading this button shows the tertiary model
        // even when isForBet is false. Primary needs a non-empty coupon with at least one
        // constrained item and no bet in progress.
        val deleteUnavailableButtonModel = if (isLoading) {
            loadingButtons.deleteUnavailableTertiary
        } else {
            if (!isEmpty && !isAllForordinar && !isForBet) {
                loadingButtons.deleteUnavailablePrimary
            } else {
                loadingButtons.deleteUnavailableSecondary
            }
        }
        val deleteUnavailableButton = CouponViewState.Button(
            model = deleteUnavailableButtonModel,
            visibility = if (isEmpty || isAllForordinar) {
                View.GONE
            } else View.VISIBLE
        )

        return CouponViewState.Buttons(
            placeBet = placeBetButton,
            placeBonusBet = placeBonusBetButton,
            deleteUnavailable = deleteUnavailableButton
        )
    }

    companion object {

        // The default amount is capped by the coupon's max bet when one is known
        fun defaultAmount(gameSettings: BalanceStore, coupon: Coupon): String {
            val maxBet = gameSettings.getIgnoreClearEvents()

            // The express cap is preferred, and the system cap is used only when the express one
            // is null.
            val couponMaxBet = coupon.express.maxBet ?: coupon.system.maxBet
            // Worked case: a stored 100 with cap 50 returns the cap. Whole caps such as 50.00
            // print as "50" through toInt, while fractional ones such as 12.5 keep toPlainString.
            // A stored value equal to the cap is returned as the stored value.
            return if (couponMaxBet == null || maxBet.compareTo(couponMaxBet) <= 0) {
                maxBet.toPlainDecimal()
            } else {
                if (couponMaxBet.isWholeNumber()) {
                    couponMaxBet.toInt().toString()
                } else {
                    couponMaxBet.toPlainString()
                }
            }
        }
    }
}
