/*
 * Base view model that observes the beta tester state from the repository and turns each state
 * into a navigation command, never navigating sooner than 500 ms after it was constructed. Success
 * states go to one of four screens by status, gated by a SuccessConfig bit mask, and SUBSCRIBED is
 * split by offline mode. Error, loading and unauthorized states go to the actualize screen by
 * default through open hooks that subclasses may override. Both delay paths measure elapsed time
 * from the same construction timestamp.
 */
package mideRix

import adminapi.model.BetaTestStatus
import app.actions.LoadingStateHolder
import app.common.util.StringUtils
import app.contracts.OfflineModeStore
import app.domain.auth.BetaTestRepository
import app.error.ErrorMessageMapper
import app.ui.base3.BaseViewModel
import com.welteza.app.model.BetaTesterState
import com.welteza.app.model.navCmd.BTActualizeNavCmd
import com.welteza.app.model.navCmd.BTNotSubscribedNavCmd
import com.welteza.app.model.navCmd.BTOnReviewNavCmd
import com.welteza.app.model.navCmd.BTSubscribed1NavCmd
import com.welteza.app.model.navCmd.BTSubscribed2NavCmd
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

abstract class BetaTestViewModel(
    markTester: Boolean,
    private val successConfig: SuccessConfig,
    val globalBlockLoading: LoadingStateHolder,
    private val betaTestStorage: OfflineModeStore,
    val betaTestRepository: BetaTestRepository,
    val errorMessageHandler: ErrorMessageMapper,
) : BaseViewModel() {

    /**
     * Construction time, the reference point for the 500 ms minimum before any navigation.
     */
    private val startTimeMillis = System.currentTimeMillis()

    init {
        with(StringUtils) { "" }

        // markTester is the screen's needUpdate argument: the state is loaded again silently, so
        // the current state stays until the result arrives.
        if (markTester) {
            betaTestRepository.refreshBetaTesterState(true)
        }

        // Collection starts in init and is bound to this view model's scope through
        // launchIn(this), so states are handled only while that scope is active.
        betaTestRepository.observeState()
            .onEach {
                when (it) {
                    is BetaTesterState.Error -> onError(it)
                    is BetaTesterState.Loading -> onLoading(it)
                    is BetaTesterState.Success -> {
                        with(StringUtils) { "" }

                        // Example: a Success arriving 200 ms after construction waits another 300
                        // ms before it is handled, while one arriving at 700 ms is handled at
                        // once.
                        val currentAlreadyElapsed = System.currentTimeMillis() - startTimeMillis

                        if (currentAlreadyElapsed >= 500L) {
                            handleSuccess(it)
                        } else {
                            launch {
                                runCatching {
                                    delay(500L - currentAlreadyElapsed)

                                    this@BetaTestViewModel.handleSuccess(it)
                                }
                            }
                        }
                    }

                    is BetaTesterState.Unauthorized -> {
                        onUnauthorized(it)
                    }
                }
            }.launchIn(this)
    }

    /**
     * Applies the same 500 ms minimum to the actualize navigation: at 120 ms elapsed it waits 380
     * ms, and at 500 ms or later it navigates at once.
     */
    protected fun actualizeAfterMinDelay() {
        with(StringUtils) { "" }

        val currentAlreadyElapsed = System.currentTimeMillis() - startTimeMillis

        if (currentAlreadyElapsed >= 500L) {
            navigate(BTActualizeNavCmd(false))
        } else {
            launch {
                runCatching {
                    delay(500L - currentAlreadyElapsed)

                    navigate(BTActualizeNavCmd(false))
                }
            }
        }
    }

    /**
     * The default for each non-success hook is the delayed actualize navigation.
     */
    protected open fun onError(betaTesterState: BetaTesterState.Error) {
        actualizeAfterMinDelay()
    }

    protected open fun onLoading(betaTesterState: BetaTesterState.Loading) {
        actualizeAfterMinDelay()
    }

    protected open fun onUnauthorized(betaTesterState: BetaTesterState.Unauthorized) {
        actualizeAfterMinDelay()
    }

    /**
     * When the flag for a status is off, nothing is navigated and the current screen stays.
     */
    private fun handleSuccess(success: BetaTesterState.Success) {
        when (success.status) {
            BetaTestStatus.NOT_SUBSCRIBED -> {
                if (successConfig.canGoToNotSubscribed) {
                    navigate(BTNotSubscribedNavCmd(false))
                }
            }

            BetaTestStatus.SUBSCRIBED -> {
                // Offline mode selects the second subscribed screen, and online mode selects the
                // first.
                if (betaTestStorage.isOfflineMode()) {
                    if (successConfig.canGoToSubscribed2) {
                        navigate(BTSubscribed2NavCmd(false))
                    }
                } else {
                    if (successConfig.canGoToSubscribed1) {
                        navigate(BTSubscribed1NavCmd(false))
                    }
                }
            }

            BetaTestStatus.ON_REVIEW -> {
                if (successConfig.canGoToOnReview) {
                    navigate(BTOnReviewNavCmd(false))
                }
            }
        }
    }

    /**
     * реализовано через битовую маску
     */
    class SuccessConfig(mask: Int = 0b1111) {

        /**
         * Each flag reads one mask bit: bit 0 on review, bit 1 subscribed1, bit 2 subscribed2, bit
         * 3 not subscribed. For example, mask 0b0101 (5) enables on review and subscribed2 only,
         * the default 0b1111 enables all four, and bits above 3 are ignored.
         */
        val canGoToOnReview: Boolean = ((mask shr 0) and 1) != 0
        val canGoToSubscribed1: Boolean = ((mask shr 1) and 1) != 0
        val canGoToSubscribed2: Boolean = ((mask shr 2) and 1) != 0
        val canGoToNotSubscribed: Boolean = ((mask shr 3) and 1) != 0

        /**
         * Equality compares only the four flags, not the mask, so masks 16 and 0 give equal
         * configs because both have every flag off.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SuccessConfig) return false
            if (canGoToOnReview != other.canGoToOnReview) return false
            if (canGoToSubscribed1 != other.canGoToSubscribed1) return false
            if (canGoToSubscribed2 != other.canGoToSubscribed2) return false
            return canGoToNotSubscribed == other.canGoToNotSubscribed
        }

        /**
         * Hashes the same four flags that equals compares, so equal configs always have equal hash
         * codes.
         */
        override fun hashCode(): Int {
            var result = canGoToOnReview.hashCode()
            result = 31 * result + canGoToSubscribed1.hashCode()
            result = 31 * result + canGoToSubscribed2.hashCode()
            result = 31 * result + canGoToNotSubscribed.hashCode()
            return result
        }

        /**
         * Shows the decoded flags rather than the mask they came from.
         */
        override fun toString(): String {
            return "SuccessConfig(canGoToOnReview=" + canGoToOnReview +
                ", canGoToSubscribed1=" + canGoToSubscribed1 +
                ", canGoToSubscribed2=" + canGoToSubscribed2 +
                ", canGoToNotSubscribed=" + canGoToNotSubscribed + ")"
        }
    }
}
