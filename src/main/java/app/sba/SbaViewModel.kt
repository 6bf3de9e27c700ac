/*
 * Builds the screen state for a level-based cashback program from the user, two loading flags,
 * bonus chest events and an initializing flag. The five flows are combined, so any emission
 * recomputes one SbaState. That state is Loading while initializing or reloading, and Empty
 * without a user or program info. Otherwise it is Success, with the progress card, the active and
 * inactive cashback texts and one page item per real level. Construction preloads the chest GIF
 * and clears the initializing flag after one second, so the first emissions are Loading. The
 * reload extension toggles reloading, while onRefreshing hands work to WannaRefreshRoutine.
 */
package app.sba

import android.app.Application
import android.webkit.URLUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.actions.BonusChestView
import app.common.util.MoneyFormatter
import app.common.util.RelativeDay
import app.common.util.createLocalDateFormat
import app.common.util.formatTimestamp
import app.common.util.getStringOrEmpty
import app.config.AppSettings
import app.contracts.LanguageStorage
import app.domain.auth.UserSession
import app.ui.base3.BaseViewModel
import com.bumptech.glide.Glide
import com.welteza.app.kz.R
import com.welteza.app.model.SbaBonusChest
import com.welteza.app.model.SbaBonusState
import com.welteza.app.model.SbaInfo
import com.welteza.app.model.SbaLevelInfo
import com.welteza.app.model.SbaLevelTabModel
import com.welteza.app.model.TimeUnit
import com.welteza.app.model.TimeUnitCase
import com.welteza.app.model.betCurrency
import com.welteza.app.model.getLanguageText
import com.welteza.app.model.userRounder
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat

/**
 * sbaBridge is read only to take its chestEvents flow, and it is not kept as a field.
 */
class SbaViewModel(
    sbaBridge: BonusChestView,
    private val application: Application,
    val userRepository: UserSession,
    private val languageSettings: LanguageStorage,
    private val remoteSettingsGetter: AppSettings
) : BaseViewModel() {

    /**
     * Formats the inactive cashback expiry date shown in the "until" text.
     */
    private val dateFormat: SimpleDateFormat = createLocalDateFormat("dd.MM.yy")

    /**
     * While true, viewState emits Loading instead of content.
     */
    val reloading = MutableStateFlow(false)
    /**
     * Unlike reloading, this never hides content; it only sets isRefreshing on the Success model.
     */
    internal val refreshing = MutableStateFlow(false)
    /**
     * Starts true so the first second after construction shows Loading; init sets it to false.
     */
    private val initializing = MutableStateFlow(true)

    /**
     * Recomputed on every access from the current settings and language, so it follows changes to
     * either; it is null when the localized text is not a valid URL.
     */
    val rulesUrl: String?
        get() {
            return remoteSettingsGetter.infoFlow.value.additionalInfoSettings.sbaSettings.rulesUrl
                .getLanguageText(languageSettings.language).takeIf { URLUtil.isValidUrl(it) }
        }

    /**
     * Recomputes the whole state whenever the user, either loading flag, the latest chest event or
     * the initializing flag emits.
     */
    val viewState: LiveData<SbaState> = combine(
        userRepository.observeUser(),
        reloading,
        refreshing,
        sbaBridge.chestEvents,
        initializing
    ) { user, reloading, refreshing, data, initializing ->
        when {
            // Loading takes priority over everything, even a missing user.
            initializing || reloading -> SbaState.Loading
            user == null -> SbaState.Empty
            else -> {
                //# SBA
                val sbaInfo = user.additionalInfo.sbaInfo

                // A user without program info falls through to Empty below.
                if (sbaInfo != null) {
                    // The rules action is enabled only when the URL passes validation.
                    val isRulesVisible = rulesUrl != null
                    //# SBA overview card

                    val levelProgress = sbaInfo.curLevelInfo.endBetsAmount

                    // The pair is split into the percent text and the UI progress value passed to
                    // the model below.
                    val progressData = getLevelProgress(sbaInfo)

                    val progress = progressData.first
                    val maxProgress = progressData.second

                    // A synthetic zero level has no static info, so it gets an empty name and
                    // hides the name view.
                    val levelTextEnd = when (val curLevelInfo = sbaInfo.curLevelInfo) {
                        is SbaLevelInfo.NotSynthetic -> "${curLevelInfo.levelStaticInfo.levelName}"
                        is SbaLevelInfo.SyntheticZero -> ""
                    }


                    val levelTextStart = when (val curLevelInfo = sbaInfo.curLevelInfo) {
                        is SbaLevelInfo.NotSynthetic -> true
                        is SbaLevelInfo.SyntheticZero -> false
                    }

                    // This is the amount still needed to reach the end of the current level,
                    // clamped at zero. For example, endBetsAmount 1000 and scores 1200 give 0
                    // rather than -200.
                    fun calculateDifferenceBetweenTwoNumbers(levelProgress:BigDecimal,sbaInfo:SbaInfo): BigDecimal {
                        var value = levelProgress - sbaInfo.scores
                        if (value < BigDecimal.ZERO)
                            value = BigDecimal.ZERO
                        return value
                    }

                    // This is a var because reaching the last level replaces the amount with a
                    // congratulations string.
                    var levelProgressText2 = MoneyFormatter.formatWithRounder(
                        value = calculateDifferenceBetweenTwoNumbers(levelProgress,sbaInfo),
                        currency = user.betCurrency,
                        userRounder = user.userRounder
                    )

                    // The label is the text shown next to the remaining amount.
                    val levelStatusText = when (val curLevelInfo = sbaInfo.curLevelInfo) {
                        is SbaLevelInfo.NotSynthetic -> {
                            // On the last level there is nothing left to reach, so both the value
                            // and its label become congratulation texts.
                            if (curLevelInfo.levelStaticInfo.isLast) {
                                levelProgressText2 =
                                    application.getStringOrEmpty(R.string.congratulations)
                                application.getStringOrEmpty(R.string.reached_highest_level)
                            } else
                                application.getStringOrEmpty(R.string.to_next_level)
                        }
                        is SbaLevelInfo.SyntheticZero -> application.getStringOrEmpty(R.string.to_next_level)
                    }

                    //# ACTIVE CASHBACK
                    val cashbackActive = sbaInfo.cashBackActive
                    // The card is shown only when active cashback exists, so the zero fallback
                    // below is never displayed.
                    val isCashbackActiveVisible = cashbackActive != null
                    val cashBackActiveText = if (isCashbackActiveVisible) {
                        application.getStringOrEmpty(R.string.cashback_in_percent_text).replace(
                            oldValue = "[CASHBACK_IN_PERCENT]",
                            newValue = MoneyFormatter.formatAmount((cashbackActive
                                ?.valueInPercent
                                ?: BigDecimal.ZERO)),
                            ignoreCase = false
                        )
                    } else {
                        ""
                    }

                    // Yields the days left until active cashback expires; a null expiry becomes 0,
                    // which is in the past and shows 0 days.
                    val cashBackActiveTextdays = if (isCashbackActiveVisible) {
                        // Returns whole days from now until timestampMillis; any time already
                        // passed gives 0.
                        fun calculateDifference(timestampMillis: Long, roundingMode: RoundingMode): Int {
                            val timeDifference = timestampMillis - System.currentTimeMillis()

                            if (timeDifference <= 0)
                                return 0

                            // Each divide keeps scale 2, so intermediate values are rounded to two
                            // decimals. For example, 129,600,000 ms gives 129600.00 s, then
                            // 2160.00 min, then 36.00 h, then 1.50 days; UP rounding makes that 2.
                            val seconds = timeDifference / 1000
                            val minutes = (seconds.toBigDecimal().setScale(2, RoundingMode.HALF_UP))
                                .divide(BigDecimal(60), RoundingMode.HALF_EVEN)
                            val hours = minutes.divide(BigDecimal(60), RoundingMode.HALF_EVEN)
                            val result = hours.divide(BigDecimal(24), RoundingMode.HALF_EVEN)

                            return result.setScale(0, roundingMode).toInt()
                        }
                        fun getDaysString(
                            timestampMillis: Long,
                            roundingMode: RoundingMode,
                        ): String {
                            // The number is followed by a day word declined for that count by
                            // RelativeDay.
                            val days = calculateDifference(timestampMillis, roundingMode)
                            return "$days " + RelativeDay.format(
                                TimeUnitCase.NOMINATIVE,
                                days.toLong(),
                                application,
                                TimeUnit.DAY
                            )
                        }

                        // Rounding up means a fraction of a day still counts as one full day left.
                        application.getStringOrEmpty(R.string.left_value_days).replace(
                            oldValue = "[DAYS_LEFT]",
                            newValue = getDaysString(cashbackActive?.expiringAt ?: 0,RoundingMode.UP),
                            ignoreCase = false
                        )
                    } else {
                        ""
                    }

                    //# INACTIVE CASHBACK
                    val cashbackInactive = sbaInfo.cashBackInactive
                    // The inactive cashback gets the same percent text, plus an "until" date
                    // instead of a days-left count.
                    val isCashbackInactiveVisible = cashbackInactive != null
                    val cashBackInactiveText = if (isCashbackInactiveVisible) {
                        application.getStringOrEmpty(R.string.cashback_in_percent_text).replace(
                            oldValue = "[CASHBACK_IN_PERCENT]",
                            newValue =
                            MoneyFormatter.formatAmount((cashbackInactive?.valueInPercent ?: BigDecimal.ZERO)),
                            ignoreCase = false
                        )
                    } else {
                        ""
                    }

                    // The synthetic zero level supplies the number shown on the first tab's left
                    // marker.
                    val syntheticZeroLevel = sbaInfo.levelInfoList.find { it is SbaLevelInfo.SyntheticZero }

                    // Without a synthetic zero entry no pages are built; with one, that entry is
                    // skipped and each real level yields one page item.
                    val levels = if (syntheticZeroLevel == null) emptyList<SbaLevelPageItem>() else sbaInfo.levelInfoList
                        .flatMap { levelInfo ->
                            when (levelInfo) {
                                is SbaLevelInfo.SyntheticZero -> emptyList()
                                is SbaLevelInfo.NotSynthetic -> {
                                    // The progress flags compare this number with the current
                                    // level. For example, with current level 2, level 2 is active
                                    // with its left progress active and right progress inactive,
                                    // and level 3 is inactive.
                                    val levelNumber = levelInfo.levelNumber
                                    listOf(
                                        SbaLevelPageItem(levelNumber, SbaLevelTabModel(
                                            //# COMMON
                                            levelText = levelInfo.levelStaticInfo.levelName,
                                            isFirst = levelInfo.levelStaticInfo.isFirst,
                                            isLast = levelInfo.levelStaticInfo.isLast,
                                            //# LEFT LEVEL
                                            leftLevel = SbaLevelTabModel.LeftLevel(
                                                isVisible = levelInfo.levelStaticInfo.isFirst,
                                                levelText = if (levelInfo.levelStaticInfo.isFirst)
                                                    application.getStringOrEmpty(R.string.level_number).replace(oldValue = "[LEVEL_NUMBER]", newValue = syntheticZeroLevel.levelNumber.toString(), ignoreCase = false)
                                                else
                                                    "",
                                                rightProgressIsActive = sbaInfo.curLevelInfo.levelNumber > levelNumber - 1
                                            ),
                                            //# BONUS CHEST
                                            levelIsActive = sbaInfo.curLevelInfo.levelNumber >= levelNumber,
                                            isSbaBonusStateGot = levelInfo.bonusState == SbaBonusState.GOT && data?.levelNumber != levelNumber,
                                            //# MIDDLE LEVEL
                                            rightProgressIsActive = sbaInfo.curLevelInfo.levelNumber > levelNumber,
                                            //# STAIRS
                                            rightProgressIsVisible = !levelInfo.levelStaticInfo.isLast
                                    )))
                                }
                            }
                        }

                    // The inactive "until" text is filled only when inactive cashback exists.
                    SbaState.Success(
                        model = SbaState.Model(
                            pageItems = levels,
                            canOpenRules = isRulesVisible,
                            isRefreshing = refreshing,
                            levelNameText = levelTextEnd,
                            isVisibleLevelName = levelTextStart,
                            isVisibleCashBackActive = isCashbackActiveVisible,
                            cashBackActiveText = cashBackActiveText,
                            cashBackActiveLeftTimeText = cashBackActiveTextdays,
                            isVisibleCashBackInactive = isCashbackInactiveVisible,
                            cashBackInactiveText = cashBackInactiveText,
                            cashBackInactiveLeftTimeText = if (isCashbackInactiveVisible) application.getStringOrEmpty(R.string.until_date).replace(
                                oldValue = "[DATE]",
                                newValue = (cashbackInactive?.expiringAt).formatTimestamp(dateFormat),
                                ignoreCase = false
                            ) else "",
                            leftMoneyForNextLevelUiProgress = maxProgress,
                            leftMoneyForNextLevelPercentText = progress,
                            leftMoneyForNextLevelText = levelProgressText2,
                            leftMoneyForNextLevelLabelText = levelStatusText
                        )
                    )
                } else {
                    // The user has no program info.
                    SbaState.Empty
                }
            }
        }
    }.asLiveData(coroutineContext)

    /**
     * Warms Glide's cache with the chest shining GIF from remote settings so it is ready when
     * displayed.
     */
    init {
        Glide.with(application)
            .asGif()
            .load(remoteSettingsGetter.infoFlow.value
                    .additionalInfoSettings
                    .sbaSettings
                    .chestShiningGifUrl)
            .preload()
        // Keep the initial loading state for one second
        launch {
            // If the scope is cancelled during the delay, runCatching swallows the cancellation
            // and initializing stays true.
            runCatching {
                delay(1000)
                initializing.value = false
            }
        }
    }

    /**
     * Each call launches a separate WannaRefreshRoutine run bound to this view model.
     */
    fun onRefreshing() {
        launch { WannaRefreshRoutine(this@SbaViewModel).run() }
    }
}
