package app.repository.impl

import app.callbacks3.UserEventListener
import app.common.util.toBigDecimal
import app.domain.auth.StakeScreen
import app.melnevel.FastBetInfoDialogType
import app.storage.BetSettingsStorage
import lansavo.FastBetState
import app.impl.LoggerImpl
import app.impl.NavCmdPipelineImpl
import app.error2.CouponErrorMapper
import com.welteza.app.uiCore.SingleLiveEvent
import com.welteza.app.model.AmountWrapper
import com.welteza.app.model.Event
import com.welteza.app.model.FastBetProblem
import com.welteza.app.model.FastBetSource
import com.welteza.app.model.OrdinarAnalyticsBundle
import com.welteza.app.model.OrdinarItem
import com.welteza.app.model.Screen
import com.welteza.app.model.StakeModel
import com.welteza.app.model.Timer
import com.welteza.app.model.getUserRounder
import com.welteza.app.model.toPlaceBet
import com.welteza.app.model.toUserProblemsBundle
import com.welteza.app.model.navCmd.AbstractNavCmd
import com.welteza.app.model.navCmd.DepositPaymentsNavCmd
import com.welteza.app.model.navCmd.ErrorDialogNavCmd
import com.welteza.app.model.navCmd.FastBetInfoNavCmd
import com.welteza.app.model.navCmd.LoginNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.TextWrapper
import analytics.lansavo.FailedBetCause
import analytics.lansavo.FailedBetEvent
import analytics.lansavo.IntentionBetEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import androidx.lifecycle.LiveData
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.coroutines.CoroutineContext

class FastBetViewModel(
    private val logger: LoggerImpl,
    internal val appReport: UserEventListener,
    private val gameSettings: BetSettingsStorage,
    private val userRepository: UserRepositoryImpl,
    private val navCmdPipeline: NavCmdPipelineImpl,
    internal val couponRepository: CouponRepositoryImpl,
    internal val errorMessageHandler: CouponErrorMapper,
) : StakeScreen, CoroutineScope {

    companion object {
        private val THOUSAND = BigDecimal(1000L)
        private val HUNDRED = BigDecimal(100)
    }

    /**
     * This context holds no Job, so coroutines launched from this scope have no common parent to
     * cancel them together.
     */
    private val coroutineContext0 = Dispatchers.Default
    override val coroutineContext: CoroutineContext
        get() = coroutineContext0

    private val fastBetSourceState = MutableStateFlow(FastBetSource.OTHER)
    internal val fastBetState = MutableStateFlow<FastBetState>(FastBetState.Idle)

    /**
     * Emits a new pair whenever either the bet state or the source changes.
     */
    override val stateFlow = combine(fastBetState, fastBetSourceState) { state, source -> state to source }

    private val mutableEvents = SingleLiveEvent<Event>()
    override val events: LiveData<Event> = mutableEvents

    /**
     * The same command instances are reused for every navigation.
     */
    private val depositPaymentsNavCmd by lazy { DepositPaymentsNavCmd() }
    private val errorDialogNavCmd by lazy { FastBetBalanceErrorDialogProvider() }
    private val loginNavCmd by lazy { LoginNavCmd() }

    override fun setLoading(isFromVideo: Boolean) {
        fastBetSourceState.value = if (isFromVideo) FastBetSource.VIDEO_FULLSCREEN else FastBetSource.OTHER
    }

    private var pendingPassedTimeMs: Long? = null
    /**
     * true blocks onShown from restarting a resumed countdown; null (set by showStake) and false
     * both let it through.
     */
    private var countDownActive: Boolean? = null

    private val countDownTimer = Timer(updateInterval = 9, coroutineScope = this)

    override fun onShown() {
        if (countDownActive == true) return

        val bet = AmountWrapper.createFrom(gameSettings.getFreeSumDefault(), userRepository.user.getUserRounder())

        // Any running countdown is stopped on show, even when there is nothing pending to resume.
        countDownTimer.stopCountDown()

        val passedTimeMs = pendingPassedTimeMs ?: return
        // Cleared before restarting, so a later onShown cannot resume the same countdown twice.
        pendingPassedTimeMs = null

        countDownActive = true

        // Resumes from the last passedTimeMs. Percent comes from leftTimeMs, e.g. 600 ms gives
        // 600.00 / 1000 = 0.60, then ×100 = 60.
        countDownTimer.startCountDown(
            onFinal = {
                fastBetState.value = FastBetState.Idle
                countDownActive = false
            },
            milliseconds = passedTimeMs, onNewTimerDiff = {
                val betAmountPercent = (it.leftTimeMs.toBigDecimal()
                    ?: BigDecimal.ZERO).setScale(2)
                    .divide(THOUSAND, RoundingMode.HALF_EVEN)
                    .multiply(HUNDRED)
                    .toInt()

                fastBetState.value = FastBetState.Amount(
                    text = bet.amountStr,
                    percent = betAmountPercent,
                )
            }
        )
    }

    override fun showStake(stake: StakeModel, analyticsBundle: OrdinarAnalyticsBundle) {
        val bet = AmountWrapper.createFrom(gameSettings.getFreeSumDefault(), userRepository.user.getUserRounder())
        appReport.onEvent(IntentionBetEvent(bet, stake))

        // Resets the onShown guard so a later show may resume this new countdown.
        countDownActive = null

        // Checked before the countdown starts and again when it finishes, since user, balance or
        // coupon state can change in between. Only the first problem found is reported.
        when (val problem = findProblem(
            screen = analyticsBundle.fromScreen ?: analyticsBundle.screen,
            bet = bet,
            stake = stake
        )) {
            is FastBetProblem.Not -> Unit
            is FastBetProblem.WithNavCmd -> {
                appReport.onEvent(problem.event)
                navigate(problem.navCmd)
                return
            }
            is FastBetProblem.Other -> {
                appReport.onEvent(problem.event)
                return
            }
            is FastBetProblem.WithErrorState -> {
                appReport.onEvent(problem.event)
                fastBetState.value = problem.fastBetErrorState
                return
            }
        }

        // The bet is placed only after this 1000 ms countdown. The tick percent is passedTimeMs /
        // 1000 × 100, e.g. 250 ms gives 25.
        countDownTimer.startCountDown(
            onFinal = {
                pendingPassedTimeMs = null
                val screen = analyticsBundle.fromScreen ?: analyticsBundle.screen

                when (val problem = findProblem(screen = screen, bet = bet, stake = stake)) {
                    is FastBetProblem.Not -> Unit
                    is FastBetProblem.WithNavCmd -> {
                        appReport.onEvent(problem.event)
                        navigate(problem.navCmd)
                        return@startCountDown
                    }
                    is FastBetProblem.Other -> {
                        appReport.onEvent(problem.event)
                        return@startCountDown
                    }
                    is FastBetProblem.WithErrorState -> {
                        appReport.onEvent(problem.event)
                        fastBetState.value = problem.fastBetErrorState
                        return@startCountDown
                    }
                }

                val item = OrdinarItem(stake.stake, stake.match)
                val ordinar = item.toPlaceBet(bet.amountStr)
                launch {
                    placeFastOrdinarBet(
                        stake,
                        bet,
                        ordinar,
                        analyticsBundle,
                        item
                    )
                }
            },
            milliseconds = 1000,
            onNewTimerDiff = {
                val betAmountPercent = (it.passedTimeMs.toBigDecimal()
                    ?: BigDecimal.ZERO).setScale(2)
                    .divide(THOUSAND, RoundingMode.HALF_EVEN)
                    .multiply(HUNDRED)
                    .toInt()

                fastBetState.value = FastBetState.Amount(
                    text = bet.amountStr,
                    percent = betAmountPercent,
                )

                pendingPassedTimeMs = it.passedTimeMs
            }
        )
    }

    override fun navigate(navCmd: NavCmd) {
        when (fastBetSourceState.value) {
            FastBetSource.OTHER -> navCmdPipeline.sendNavCmd(navCmd)
            // Navigation runs asynchronously here, so this returns before the command is sent;
            // runCatching also swallows any failure of the event, delay or send.
            FastBetSource.VIDEO_FULLSCREEN -> {
                launch {
                    runCatching {
                        mutableEvents.postValue(Event)
                        // Give the fullscreen video time to close before navigating
                        delay(400)
                        navCmdPipeline.sendNavCmd(navCmd)
                    }
                }
            }
        }
    }

    override fun dismiss() {
        // Only loading and error states close; a running Amount countdown is left untouched.
        when (fastBetState.value) {
            is FastBetState.Loading,
            is FastBetState.WithError -> fastBetState.value = FastBetState.Idle
            is FastBetState.Amount,
            is FastBetState.Success,
            is FastBetState.Idle,
            is FastBetState.Closed -> Unit
        }
    }

    /**
     * The order matters: login, account problems, unloaded balance, coupon in progress, then
     * funds. The first match wins.
     */
    private fun findProblem(screen: Screen, bet: AmountWrapper, stake: StakeModel): FastBetProblem {
        val user = userRepository.user ?: return FastBetProblem.WithNavCmd(
            navCmd = loginNavCmd,
            event = FailedBetEvent(
                amount = bet,
                stakeModel = stake,
                cause = FailedBetCause.ACCOUNT_PROBLEMS,
            ),
        )

        user.toUserProblemsBundle()
            .problemStakeNavCmd.let { problemNavCmd ->
                if (problemNavCmd != null) {
                    return FastBetProblem.WithNavCmd(
                        navCmd = problemNavCmd,
                        event = FailedBetEvent(
                            amount = bet,
                            stakeModel = stake,
                            cause = FailedBetCause.ACCOUNT_PROBLEMS
                        ),
                    )
                }
            }

        if (!gameSettings.isBalanceLoaded()) {
            logger.logWithTag("Fast bet problems - show dialog", "FAST_BET_TAG")
            return FastBetProblem.WithNavCmd(
                navCmd = FastBetInfoNavCmd(screen, FastBetInfoDialogType.CONFIG),
                event = FailedBetEvent(
                    amount = bet,
                    stakeModel = stake,
                    cause = FailedBetCause.DISABLED
                )
            )
        }

        // While coupon items are in progress, the fast bet is refused with an analytics event
        // only; no navigation and no state change.
        if (couponRepository.getCouponWrapper().progressItems.isNotEmpty()) {
            logger.logWithTag("couponWrapper.progressItemIds.isNotEmpty == true", "FAST_BET_TAG")

            return FastBetProblem.Other(
                event = FailedBetEvent(
                    amount = bet,
                    stakeModel = stake,
                    cause = FailedBetCause.UNACCEPTABLE_ERROR
                )
            )
        }

        // compareTo ignores scale, so 10.0 and 10.00 are equal. A bet equal to the cash balance is
        // allowed.
        if (bet.amountBd.compareTo(user.balance.value) > 0) {
            val event = FailedBetEvent(
                bet,
                stake,
                FailedBetCause.INSUFFICIENT_FUNDS
            )
            // Outside fullscreen video this navigates to an error dialog. In fullscreen video it
            // shows an inline error that carries the deposit command.
            return when (fastBetSourceState.value) {
                FastBetSource.OTHER -> FastBetProblem.WithNavCmd(
                    navCmd = errorDialogNavCmd,
                    event = event
                )
                FastBetSource.VIDEO_FULLSCREEN -> FastBetProblem.WithErrorState(
                    event = event,
                    fastBetErrorState = FastBetState.WithError(
                        navCmd = depositPaymentsNavCmd,
                        errorMessage = null,
                        problemCause = FailedBetCause.INSUFFICIENT_FUNDS
                    )
                )
            }
        }

        return FastBetProblem.Not
    }

    internal fun createProblem(
        cmd: AbstractNavCmd,
        bet: AmountWrapper,
        title: TextWrapper?,
        stake: StakeModel,
        cause: FailedBetCause,
    ): FastBetProblem =
        when (fastBetSourceState.value) {
            FastBetSource.OTHER -> FastBetProblem.WithNavCmd(
                navCmd = cmd,
                event = FailedBetEvent(
                    amount = bet,
                    stakeModel = stake,
                    cause = cause
                )
            )
            FastBetSource.VIDEO_FULLSCREEN -> {
                FastBetProblem.WithErrorState(
                    event = FailedBetEvent(
                        amount = bet,
                        stakeModel = stake,
                        cause = cause
                    ),
                    fastBetErrorState = FastBetState.WithError(
                        navCmd = cmd,
                        errorMessage = title,
                        problemCause = cause
                    )
                )
            }
        }
}
