/*
 * Places a single ordinar bet from the fast-bet flow in the view model's scope, moving
 * fastBetState from Loading to Success, or to Idle or an error state. The stake is marked in
 * progress on the coupon repository before the request and unmarked on both the success and the
 * failure path. On failure, the exception is classified as a coefficient change, a retryable
 * network error or anything else. createProblem turns that into a FastBetProblem, which decides
 * the final state and any navigation.
 */
package app.repository.impl

import analytics.lansavo.FailedBetCause
import analytics.lansavo.SuccessBetEvent
import com.welteza.app.model.AmountWrapper
import com.welteza.app.model.ChangeDirection
import com.welteza.app.model.CoefficientsChanges
import com.welteza.app.model.FastBetProblem
import com.welteza.app.model.OrdinarAnalyticsBundle
import com.welteza.app.model.OrdinarItem
import com.welteza.app.model.PlaceBet
import com.welteza.app.model.StakeModel
import com.welteza.app.model.navCmd.BetErrorDialogNavCmd
import com.welteza.app.model.navCmd.ErrorDialogNavCmd
import com.welteza.app.model.navCmd.toErrorDialog
import com.welteza.app.model.navCmd.ShowOrdinarNavCmd
import app.drive.Stake
import com.welteza.app.util.tryGetCoefficientChangeList
import app.common.util.isRetryableNetworkError
import lansavo.FastBetState
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun FastBetViewModel.placeFastOrdinarBet(
    stake: StakeModel,
    amountWrapper: AmountWrapper,
    betToPlace: PlaceBet.Ordinar,
    analyticsBundle: OrdinarAnalyticsBundle,
    rawOrdinarItem: OrdinarItem,
) = launch {
    // This child job ends after 300 ms, and joining it below keeps Loading visible at least that
    // long; for example, a placement that returns in 100 ms shows Success only at about 300 ms.
    val commonMinDelayJob = launch { delay(300) }

    try {
        couponRepository.setFastBetProgress(stake)
        fastBetState.value = FastBetState.Loading(amountWrapper.amountStr)

        val placeResult = couponRepository.placeOrdinarBet(betToPlace, isBetConfirmed = false, analyticsBundle = analyticsBundle)

        commonMinDelayJob.join()

        fastBetState.value = FastBetState.Success(amountWrapper.amountStr)
        appReport.onEvent(
            SuccessBetEvent(
                amountWrapper,
                stake,
                placeResult.first
            )
        )
        // Reached only after success state and analytics are set; if anything above throws, the
        // catch block calls removeFastBetProgress instead.
        couponRepository.removeFastBetProgress(stake)
    } catch (e: Throwable) {
        // Runs even if this coroutine was cancelled
        withContext(NonCancellable) {
            couponRepository.removeFastBetProgress(stake)
        }

        // Only the first coefficient change is used, and a null or empty list falls through to the
        // network-error check.
        val change = e.tryGetCoefficientChangeList()?.getOrNull(0)
        val problem = if (change != null) {
            val newCoef = change.newCoefficient
            val oldCoef = rawOrdinarItem.stake.coefficient
            // The reopened ordinar item carries the new coefficient, so the user sees the updated
            // stake together with the amount they entered.
            createProblem(
                ShowOrdinarNavCmd(
                    ordinarItem = rawOrdinarItem.copy(stake = Stake.copyWithCoefficient(rawOrdinarItem.stake, newCoef)),
                    initialAmount = amountWrapper.amountStr,
                    ordinarAnalyticsBundle = analyticsBundle,
                    initialCoefficientsChanges = CoefficientsChanges(
                        rawOrdinarItem.stake.id,
                        when {
                            // For example, old 1.80 and new 1.95 give UP, while equal values give
                            // NOTHING.
                            newCoef.value > oldCoef.value -> ChangeDirection.UP
                            newCoef.value < oldCoef.value -> ChangeDirection.DOWN
                            else -> ChangeDirection.NOTHING
                        },
                        newCoef,
                        oldCoef
                    )
                ),
                amountWrapper,
                null,
                stake,
                FailedBetCause.COEFFICIENTS_CHANGED
            )
        } else if (e.isRetryableNetworkError()) {
            // The mapped message feeds both the error dialog and the problem's message argument.
            val msg = errorMessageHandler.map(e)
            createProblem(ErrorDialogNavCmd(msg.toErrorDialog()), amountWrapper, msg.message, stake, FailedBetCause.ACCEPTABLE_ERROR)
        } else {
            createProblem(BetErrorDialogNavCmd, amountWrapper, null, stake, FailedBetCause.UNACCEPTABLE_ERROR)
        }
        // The problem's variant decides the final state: only WithErrorState keeps an error state
        // and only WithNavCmd navigates, while every other variant returns to Idle.
        problem.run {
            when (this) {
                is FastBetProblem.Not -> {
                    fastBetState.value = FastBetState.Idle
                }
                is FastBetProblem.WithErrorState -> {
                    fastBetState.value = fastBetErrorState
                }
                is FastBetProblem.WithNavCmd -> {
                    fastBetState.value = FastBetState.Idle
                    navigate(navCmd)
                }
                is FastBetProblem.Other -> {
                    fastBetState.value = FastBetState.Idle
                }

            }
        }
    }
}
