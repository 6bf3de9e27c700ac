/*
 * Shared base for view models that put match stakes into a coupon or open the fast bet screen.
 * proceedStake branches on the item's coupon state and, for an item not yet in the coupon, checks
 * the signed-in user, their stake problems and the match status before adding it.
 * createAnalyticsBundle builds the bundle for a Show result and for fast bets, both tagged with
 * the screen given to the constructor. Errors and redirects are sent as navigation commands
 * through navigate, and the fast bet screen is fetched from Koin lazily on first use.
 */
package app.jalvedor

import actions.ErrorDialogParams
import app.domain.auth.CouponRepository
import app.domain.auth.FavouritesRepository
import app.domain.auth.StakeScreen
import app.domain.auth.getUser
import app.domain.auth.UserSession
import app.repository.impl.FastBetViewModel
import app.ui.support.FavouritesViewModel
import com.welteza.app.kz.R
import com.welteza.app.model.CouponItemState
import com.welteza.app.model.FavouritesObserver
import com.welteza.app.model.MatchEventType
import com.welteza.app.model.OrdinarAnalyticsBundle
import com.welteza.app.model.OrdinarItem
import com.welteza.app.model.ProceedStakeResult
import com.welteza.app.model.Screen
import com.welteza.app.model.StakeModel
import com.welteza.app.model.navCmd.ErrorDialogNavCmd
import com.welteza.app.model.navCmd.LoginNavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.model.toUserProblemsBundle
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import com.welteza.app.model.MatchStatus

/**
 * ViewModel, который помимо match events
 * содержит ещё и методы, которые отвечают за работу со ставками.
 */
abstract class CouponStakeViewModel(
    observer: FavouritesObserver?,
    favouriteMatchesRepository: FavouritesRepository,
    internal val screen: Screen,
    private val userRepository: UserSession,
    private val couponRepository: CouponRepository,
) : FavouritesViewModel(observer, favouriteMatchesRepository), KoinComponent {

    /**
     * Resolved from Koin once, on first access and under a lock, so dismissStakeNavigator and
     * proceedFastBet work on the same instance; the FastBetViewModel is used only through its
     * StakeScreen type.
     */
    internal val stakeNavigatorLazy: Lazy<StakeScreen> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<FastBetViewModel>() }

    /**
     * The screen is the fast bet popup for fast bets and the ordinary bet screen otherwise.
     * fromScreen carries the screen this view model was built for, and the event type is always the
     * main match.
     */
    open fun createAnalyticsBundle(matchId: Long, isFastBet: Boolean): OrdinarAnalyticsBundle {
        // Example: createAnalyticsBundle(7, true) gives screen FAST_BET_POPUP and baseMatchId 7;
        // proceedStake passes false and proceedFastBet passes true.
        val bundleScreen = if (isFastBet) Screen.FAST_BET_POPUP else Screen.ORDINAR_BET
        return OrdinarAnalyticsBundle(
            screen = bundleScreen,
            isFastBet = isFastBet,
            fromScreen = screen,
            baseMatchId = matchId,
            matchEventTypeId = MatchEventType.MAIN_MATCH.id
        )
    }

    /**
     * Called when a match is not in NORMAL status, both by proceedStake with an empty coupon and
     * by proceedFastBet. The dialog uses the match-case title and message, a close button and the
     * stopwatch animation, and leaves the other texts empty or null.
     */
    fun showProceedStakeError() {
        navigate(ErrorDialogNavCmd(ErrorDialogParams(
                R.string.proceed_stake_match_case_title.toTextWrapper(),
                "",
                R.string.proceed_stake_match_case_message.toTextWrapper(),
                EmptyTextWrapper,
                R.string.close.toTextWrapper(),
                EmptyTextWrapper,
                EmptyTextWrapper,
                null,
                null,
                null,
                null,
                R.attr.lottieStopWatch,
                false,
                true,
                false,
                false
            )))
    }

    /**
     * Скрывает попап быстрой ставки.
     */
    fun dismissStakeNavigator() {
        stakeNavigatorLazy.value.onShown()
    }

    /**
     * Changes the coupon or navigates first, then returns the outcome: Show with the new ordinary
     * item and its analytics bundle, Hide, or Nothing for the Adding and Deleting states.
     */
    fun proceedStake(state: CouponItemState): ProceedStakeResult {
        // если для события взаимодействие запрещено, тогда ничего не делаем
        if (state.inProgress) {
            // Checked before the type switch, so any state in progress returns Hide whatever its
            // subtype.
            return ProceedStakeResult.Hide
        }

        return when (state) {
            is CouponItemState.Added -> {
                // событие уже в купоне: убираем его оттуда и скрываем попап
                couponRepository.removeItem(state.item, screen)
                ProceedStakeResult.Hide
            }
            is CouponItemState.NotAdded -> {
                // события ещё нет в купоне: добавляем его, если это разрешено
                val stake = state.stake
                val match = state.match
                val user = userRepository.getUser()
                if (user == null) {
                    // No signed-in user: go to login and add nothing.
                    navigate(LoginNavCmd())
                    ProceedStakeResult.Hide
                } else {
                    val ubs = user.toUserProblemsBundle()
                    // A user problem that blocks stakes comes as a navigation command and is
                    // handled before any match check; the stake is not added.
                    ubs.problemStakeNavCmd?.let {
                        navigate(it)
                        ProceedStakeResult.Hide
                    } ?: run {
                        // Read before addStake, so it tells whether this stake will be the first
                        // in the coupon. Example: with an empty coupon the stake is added and Show
                        // is returned; with one item already in it, Hide is returned.
                        val isCouponEmpty = couponRepository.getCouponWrapper().size == 0

                        when (match.status) {
                            MatchStatus.NORMAL -> {
                                couponRepository.addStake(stake, match, screen)
                                if (isCouponEmpty) {
                                    ProceedStakeResult.Show(item = OrdinarItem(stake = stake, match = match), createAnalyticsBundle(matchId = match.id, isFastBet = false))
                                } else {
                                    ProceedStakeResult.Hide
                                }
                            }
                            else -> {
                                // Match not in NORMAL status: nothing is added. An empty coupon
                                // gets the match-case dialog, otherwise the coupon-case dialog is
                                // shown, and both paths return Hide.
                                if (isCouponEmpty) {
                                    showProceedStakeError()
                                } else {
                                    // cuponBlockError
                                    navigate(ErrorDialogNavCmd(ErrorDialogParams(
                                        R.string.proceed_stake_coupon_case_title.toTextWrapper(),
                                        "",
                                        R.string.proceed_stake_coupon_case_message.toTextWrapper(),
                                        EmptyTextWrapper,
                                        R.string.close.toTextWrapper(),
                                        EmptyTextWrapper,
                                        EmptyTextWrapper,
                                        null,
                                        null,
                                        null,
                                        null,
                                        R.attr.lottieStopWatch,
                                        false,
                                        true,
                                        false,
                                        false
                                    )))
                                }
                                ProceedStakeResult.Hide
                            }
                        }
                    }
                }
            }
            is CouponItemState.Adding,
            is CouponItemState.Deleting -> ProceedStakeResult.Nothing
        }
    }

    /**
     * Only a NORMAL match opens the fast bet screen, with a bundle flagged as a fast bet; any
     * other status shows the match-case error dialog. Unlike proceedStake, there is no user or
     * coupon check here.
     */
    fun proceedFastBet(stakeModel: StakeModel) {
        if (stakeModel.match.status == MatchStatus.NORMAL) {
            stakeNavigatorLazy.value.showStake(stake = stakeModel, analyticsBundle = createAnalyticsBundle(matchId = stakeModel.match.id, isFastBet = true))
        } else {
            showProceedStakeError()
        }
    }
}
