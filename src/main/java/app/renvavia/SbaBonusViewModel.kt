package app.renvavia

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.actions.BonusChestView
import app.callbacks3.UserEventListener
import app.common.util.RelativeDay
import app.common.util.formatDecimal
import app.common.util.getStringOrEmpty
import app.common.util.moneyFormatter
import app.config.AppSettings
import app.domain.auth.Refresher
import app.domain.auth.UserSession
import app.error.ErrorMessageMapper
import app.ui.base3.BaseViewModel
import app.ui.base3.ViewModelEvents
import app.ui.player.LoadingButtonModel
import com.welteza.app.kz.R
import com.welteza.app.model.SbaBonusChest
import com.welteza.app.model.SbaBonusState
import com.welteza.app.model.SbaInfo
import com.welteza.app.model.SbaLevelInfo
import com.welteza.app.model.TimeUnit
import com.welteza.app.model.Timer
import com.welteza.app.model.User
import com.welteza.app.model.betCurrency
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.model.userRounder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.util.concurrent.CancellationException

class SbaBonusViewModel(
    val appReport: UserEventListener,
    val sbaBridge: BonusChestView,
    val application: Application,
    internal val sbaRepository: Refresher,
    val sbaBonusChest: SbaBonusChest,
    private val userRepository: UserSession,
    val errorMessageHandler: ErrorMessageMapper,
    private val remoteSettingsGetter: AppSettings
): BaseViewModel() {
    internal val isLoading = MutableStateFlow(false)
    private val leftTimeText = MutableStateFlow("")
    internal val isUpdatingBonus = MutableStateFlow(false)

    /**
     * Only ever set to true, so the refresh at countdown end runs at most once for this view
     * model.
     */
    private var countdownFinished: Boolean = false
    /**
     * The timer runs in this view model's coroutine scope.
     */
    private val countDownTimer = Timer(coroutineScope = this)


    /**
     * combine emits only after every source has a value. The three state flows start with one, so
     * the first view state waits for the first user.
     */
    val viewState: LiveData<SbaBonusViewState?> = combine(
        userRepository.observeUser().countDownFlow(),
        isLoading,
        leftTimeText,
        isUpdatingBonus,
    ) { user, isLoading, leftTimeText, isUpdatingBonus ->
        when {
            user == null -> SbaBonusViewState.EMPTY
            // Covers a missing level and any synthetic level. The cast below relies on this branch
            // having excluded them.
            user.additionalInfo.sbaInfo?.levelInfoList
                ?.find { it.levelNumber == sbaBonusChest.levelNumber } !is SbaLevelInfo.NotSynthetic -> SbaBonusViewState.EMPTY
            else -> {
                val levelInfo = user.additionalInfo.sbaInfo?.levelInfoList
                    ?.find { it.levelNumber == sbaBonusChest.levelNumber }
                        as SbaLevelInfo.NotSynthetic
                val freebetStr = moneyFormatter(levelInfo.levelStaticInfo.freebetValue, user.betCurrency, user.userRounder)
                val cashbackValueStr = run {
                    // Without a cashback percent this shows 0%. isCashback is then false, so the
                    // freebet label is used instead.
                    val cashbackValue = levelInfo.levelStaticInfo.cashBackInPercent ?: BigDecimal.ZERO
                    "${formatDecimal(cashbackValue)}%"
                }
                val isCashback = levelInfo.levelStaticInfo.cashBackInPercent != null

                val cashbackLabelStr = application.getStringOrEmpty(
                    if (isCashback) R.string.to_account
                    else R.string.freebet
                )
                // Picks the chest image and button from the level's bonus state. Only GET, and GOT
                // while a claim is being updated, produce a clickable button.
                val (sbaBonusImageId, buttonModel) = when(levelInfo.bonusState) {
                    SbaBonusState.UNAVAILABLE -> sbaBonusChest.closedResId to LoadingButtonModel(
                        enabled = !isLoading,
                        isLoading = isLoading,
                        textWrapper = R.string.unavailable.toTextWrapper(),
                        viewClickable = false,
                        leftIconIsVisible = false,
                        backgroundTintAnyResId = R.attr.grayC4,
                        textColorAnyResId = R.attr.grayC10,
                        progressBarColorAnyResId = R.color.baseYellow
                    )
                    SbaBonusState.GET -> sbaBonusChest.closedResId to LoadingButtonModel(
                        enabled = !isLoading,
                        isLoading = isLoading,
                        textWrapper = R.string.get.toTextWrapper(),
                        viewClickable = !isLoading,
                        leftIconIsVisible = false,
                        backgroundTintAnyResId = R.color.grayC1Light,
                        textColorAnyResId = R.color.baseYellow,
                        progressBarColorAnyResId = R.color.baseBlack
                    )
                    SbaBonusState.GET_IN -> sbaBonusChest.closedResId to LoadingButtonModel(
                        enabled = !isLoading,
                        isLoading = isLoading,
                        textWrapper = leftTimeText.toTextWrapper(),
                        viewClickable = false,
                        leftIconIsVisible = false,
                        backgroundTintAnyResId = R.attr.grayC4,
                        textColorAnyResId = R.attr.grayC10,
                        progressBarColorAnyResId = R.color.baseYellow
                    )
                    SbaBonusState.GOT -> {
                        // isUpdatingBonus is reset only when a claim fails. After a successful
                        // claim, this branch keeps showing the closed chest and the Get button.
                        if (isUpdatingBonus) {
                            sbaBonusChest.closedResId to LoadingButtonModel(
                                enabled = !isLoading,
                                isLoading = isLoading,
                                textWrapper = R.string.get.toTextWrapper(),
                                viewClickable = !isLoading,
                                leftIconIsVisible = false,
                                backgroundTintAnyResId = R.color.grayC1Light,
                                textColorAnyResId = R.color.baseYellow,
                                progressBarColorAnyResId = R.color.baseBlack
                            )
                        } else {
                            sbaBonusChest.openedResId to LoadingButtonModel(
                                enabled = !isLoading,
                                isLoading = isLoading,
                                textWrapper = R.string.got.toTextWrapper(),
                                viewClickable = false,
                                leftIconIsVisible = true,
                                backgroundTintAnyResId = R.color.accent_green,
                                textColorAnyResId = R.attr.grayC10,
                                progressBarColorAnyResId = R.color.baseWhite
                            )
                        }
                    }
                    SbaBonusState.DEPOSITING -> sbaBonusChest.closedResId to LoadingButtonModel(
                        enabled = !isLoading,
                        isLoading = isLoading,
                        textWrapper = R.string.depositing_in_process.toTextWrapper(),
                        viewClickable = false,
                        leftIconIsVisible = false,
                        backgroundTintAnyResId = R.attr.grayC4,
                        textColorAnyResId = R.attr.grayC10,
                        progressBarColorAnyResId = R.color.baseYellow
                    )
                }

                SbaBonusViewState(
                    levelIndex = sbaBonusImageId,
                    isAvailable = isLoading || isUpdatingBonus,
                    levelNumber = sbaBonusChest.levelNumber.toString(),
                    atLevelText = application.getStringOrEmpty(R.string.at_level)
                        .replace("[LEVEL_NUMBER]", if (levelInfo.levelStaticInfo.isLast) "" else (levelInfo.levelNumber + 1).toString()),
                    moneyValueText = freebetStr,
                    moneyLabel = cashbackLabelStr,
                    cashbackValueText = cashbackValueStr,
                    isButtonEnabled = levelInfo.bonusState == SbaBonusState.GET_IN && !levelInfo.levelStaticInfo.isLast,
                    loadingButtonModel = buttonModel,
                    isProgress = isCashback,
                    isReady = levelInfo.bonusState == SbaBonusState.UNAVAILABLE,
                    freebet = levelInfo.freebet
                )
            }
        }
    }.asLiveData(coroutineContext)

    /**
     * Passes each user through unchanged. Before emitting it, this starts the countdown for a
     * GET_IN level and stops it in other cases.
     */
    private fun Flow<User?>.countDownFlow() = flow<User?> {
        collect { user ->
            val userSbaInfo: SbaInfo? = user?.additionalInfo?.sbaInfo

            var isCountDown = false
            if (userSbaInfo != null) {
                val levelInfo = userSbaInfo.levelInfoList.find { it.levelNumber == sbaBonusChest.levelNumber }
                if (levelInfo != null && levelInfo !is SbaLevelInfo.SyntheticZero) {
                    // Synthetic levels other than SyntheticZero set isCountDown without starting a
                    // timer, so a countdown that is already running is left going.
                    when (levelInfo) {
                        is SbaLevelInfo.NotSynthetic -> {
                            if (levelInfo.bonusState == SbaBonusState.GET_IN) {
                                val endDate = userSbaInfo.endBonusDateMs
                                countDownTimer.startCountDownTo(
                                    onFinal = {
                                        if (!countdownFinished) {
                                            countdownFinished = true
                                            refreshUser()
                                            leftTimeText.value = ""
                                        }
                                    },
                                    endDateMs = endDate,
                                    onNewTimerDiff = { _ ->

                                        leftTimeText.value = RelativeDay.between(
                                            fromMs = System.currentTimeMillis(),
                                            toMs = endDate,
                                            maxTimeUnit = TimeUnit.DAY
                                        ).getMeaningfulValues(2, 3, TimeUnit.SECOND).entries.joinToString(separator = " ") {
                                            "${it.value}${application.getStringOrEmpty(
                                                when(it.key) {
                                                    TimeUnit.DAY -> R.string.letter_day
                                                    TimeUnit.HOUR -> R.string.letter_hour
                                                    TimeUnit.MINUTE -> R.string.letter_minute
                                                    TimeUnit.SECOND -> R.string.letter_second
                                                    TimeUnit.MILLISECOND -> 0
                                                    TimeUnit.MONTH -> 0
                                                    TimeUnit.YEAR -> 0
                                                }
                                            )}"
                                        }.trim()
                                    }
                                )
                                isCountDown = true
                            }
                        }
                        else -> isCountDown = true
                    }
                }
            }
            if (!isCountDown) { // остановить предыдущую каунтдаун
                countDownTimer.stopCountDown()
                leftTimeText.value = ""
            }

            // Emitted after the timer and leftTimeText are updated, so the state built from this
            // user sees the matching time text.
            emit(user)
        }
    }

    private fun refreshUser() {
        launch {
            runCatching {
                // The flag is set inside runCatching, so any failure while fetching still reaches
                // the handlers below.
                isLoading.value = true
                userRepository.fetchBalance()
            }.onSuccess {
                isLoading.value = false
            }.onFailure {
                // a plain cancellation leaves the loading state untouched
                if (it !is CancellationException || it.cause != null) {
                    isLoading.value = false
                }
            }
        }
    }

    fun onOpenBonusChestClick() {
        // Does nothing until a view state exists or when the level carries no freebet.
        viewState.value?.freebet?.let { freebet ->
            val bonusId = remoteSettingsGetter.infoFlow.value.additionalInfoSettings.sbaSettings
                .levelsWithBonusIds[sbaBonusChest.levelNumber]
            launch {
                runCatching {
                    isLoading.value = true
                    // Both flags are set before the request. The GOT state then keeps the closed
                    // chest until the claim is resolved.
                    isUpdatingBonus.value = true
                    // The bonus is claimed first. The balance fetch that follows reloads the user,
                    // so the level shows its new state.
                    sbaRepository.getBonus(bonusId, freebet)
                    userRepository.fetchBalance()
                }.onSuccess {
                    isLoading.value = false
                    // Published only after both the claim and the balance fetch succeed.
                    mutableBonusChestEvent.postValue(sbaBonusChest)
                }.onFailure {
                    // A failure in either call clears both flags. The button then returns to the
                    // state reported for the level.
                    isLoading.value = false
                    isUpdatingBonus.value = false
                }
            }
        }
    }

    internal val mutableBonusChestEvent = ViewModelEvents<SbaBonusChest>()
    val bonusChestEvent: ViewModelEvents<SbaBonusChest> = mutableBonusChestEvent
    
}
