/*
 * Combines one coupon, the signed-in user and the app settings into a CouponViewState for the
 * coupon screen. One of three bet strategies is picked by couponType. All three share one
 * ButtonTexts and receive the coupon at construction, while buildViewState passes the current
 * coupon property to each call. Flags such as isPlacingBet, isLoading, isCoefficientChangeAllowed
 * and isExpanded are only read when buildViewState runs, so the state must be rebuilt after
 * changing them. Theme colours are read from resources on the first build and then cached.
 */
package coupon

import app.actions.ActivityProvider
import app.actions.CoefficientsChangesStore
import app.actions.ContextProvider
import app.common.util.MoneyFormatter
import app.common.util.getStringOrEmpty
import app.common.util.isDarkTheme
import app.config.AppSettings
import app.contracts.BalanceStore
import app.contracts.CoefficientChangeSettings
import app.domain.auth.BetCurrencyProvider
import app.domain.auth.UserSession
import app.match.list.CrutchPointItemDelegate
import adapter.AnyBaseItem
import app.ui.base3.UserRounder
import app.ui.player.BonusBalanceButtonViewState
import app.ui.player.BonusBalancesViewState
import app.ui.player.CoefficientChangedViewState
import bonus.BonusItem
import com.welteza.app.kz.R
import com.welteza.app.model.CouponCache
import com.welteza.app.model.CouponType
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.MAX_STAKE
import com.welteza.app.model.StrategyOfChangedCoefficient
import com.welteza.app.model.UITheme
import com.welteza.app.model.User
import com.welteza.app.model.getBetCurrency
import com.welteza.app.model.getUserRounder
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.widget.AmountView
import androidx.core.content.ContextCompat
import java.math.BigDecimal

class BetCouponController(
    betSettings: CoefficientChangeSettings,
    coeffChangesStorage: CoefficientsChangesStore,
    actualActivityProvider: ActivityProvider,
    uiTheme: UITheme,
    couponType: CouponType,
    gameSettings: BalanceStore,
    couponWrapper: CouponWrapper,
    userRepository: UserSession,
    currenciesRepository: BetCurrencyProvider,
    remoteSettingsGetter: AppSettings,
    actualContextProvider: ContextProvider,
) {
    /**
     * Filled on the first buildViewState call; setting it back to null makes the next build read
     * the resources again.
     */
    var darkColors: ThemeColors? = null

    var lightColors: ThemeColors? = null

    /**
     * DARK and LIGHT pick a cached palette directly; SYSTEM asks the context for dark mode on
     * every build.
     */
    var theme: UITheme = uiTheme

    /**
     * Changing it switches couponStrategy at once. Each strategy object keeps its own amount text
     * and selected bonus, so each type holds on to its own values.
     */
    var couponType: CouponType = couponType

    val gameSettings: BalanceStore

    /**
     * Reassigning it leaves the references the strategies got at construction as they were;
     * buildViewState passes this property to every strategy call.
     */
    var coupon: CouponWrapper = couponWrapper

    val userRepository: UserSession

    val currenciesRepository: BetCurrencyProvider

    val remoteSettingsGetter: AppSettings

    val contextProvider: ContextProvider

    val buttonTexts = ButtonTexts()

    val systemStrategy = SystemWinningsCalculator(
        gameSettings = gameSettings,
        couponWrapper = coupon,
        loadingButtons = buttonTexts,
        actualContextProvider = actualContextProvider,
        actualActivityProvider = actualActivityProvider
    )

    val expressStrategy = ExpressBet(
        gameSettings = gameSettings,
        couponWrapper = coupon,
        loadingButtons = buttonTexts,
        actualContextProvider = actualContextProvider,
        actualActivityProvider = actualActivityProvider
    )

    /**
     * Unlike the other two, it starts from CouponCache.ordinarAmount and also gets the coefficient
     * changes store.
     */
    val ordinarStrategy = OrdinarWinningsCalculator(
        gameSettings = gameSettings,
        couponAmount = CouponCache.ordinarAmount,
        couponWrapper = this.coupon,
        actualContextProvider = actualContextProvider,
        actualActivityProvider = actualActivityProvider,
        coeffChangesStorage = coeffChangesStorage,
        loadingButtons = buttonTexts
    )

    /**
     * Evaluated on every read, so it follows the current couponType.
     */
    val couponStrategy: AbstractBetStrategy
        get() = when (couponType) {
            CouponType.SYSTEM -> systemStrategy
            CouponType.EXPRESS -> expressStrategy
            CouponType.ORDINAR -> ordinarStrategy
        }

    /**
     * Read from the session once, at construction; a later session change shows only if this
     * property is reassigned.
     */
    var user: User? = userRepository.user

    /**
     * Read from betSettings once, at construction.
     */
    var coefficientChangeStrategy: StrategyOfChangedCoefficient = betSettings.getCoefficientStrategy()

    var isPlacingBet = false

    /** Whether the bonus list is open; the bonus button's add tap toggles it. */
    var isExpanded = true

    /** True while the unavailable items are being removed. */
    var isLoading = false

    var isCoefficientChangeAllowed = false

    /** Set once the server has rejected a bet over changed coefficients. */
    var hasChangedCoefficients = false

    /**
     * Initialised from isWithdrawalEnabled() and passed to buildButtonsState on each build.
     */
    var isAmountInputEnabled = gameSettings.isWithdrawalEnabled()

    /**
     * These properties are declared without initialisers and assigned here. The strategy
     * initialisers above use the constructor parameters directly.
     */
    init {
        this.gameSettings = gameSettings
        this.userRepository = userRepository
        this.currenciesRepository = currenciesRepository
        this.remoteSettingsGetter = remoteSettingsGetter
        this.contextProvider = actualContextProvider
    }

    /**
     * Reads the current flags, user and strategy on every call and returns a full snapshot. Apart
     * from filling the colour caches, it sets no property of this controller.
     */
    fun buildViewState(): CouponViewState {
        // Read once, so every call below uses the same strategy.
        val couponStrategy = couponStrategy

        val ctx = contextProvider.getContext()

        // The two palettes share the red and green colours and differ only in their gray resource.
        if (darkColors == null) {
            val red = ContextCompat.getColor(ctx, R.color.accent_red)
            val green = ContextCompat.getColor(ctx, R.color.accent_green)
            val gray = ContextCompat.getColor(ctx, R.color.grayC5Dark)
            darkColors = ThemeColors(red, green, gray)
        }
        if (lightColors == null) {
            val red = ContextCompat.getColor(ctx, R.color.accent_red)
            val green = ContextCompat.getColor(ctx, R.color.accent_green)
            val gray = ContextCompat.getColor(ctx, R.color.grayC5Light)
            lightColors = ThemeColors(red, green, gray)
        }

        val currentUser = this.user
        val stringsContext = contextProvider.getContext()

        // With no user there are no bonuses, the rounder is UserRounder.ZERO and the bet currency
        // is null; the formatting and the min-bet lookup below receive these values as they are.
        val bonuses = currentUser?.bonuses ?: emptyList()
        val userRounder = currentUser?.getUserRounder() ?: UserRounder.ZERO
        val betCurrency = currentUser?.getBetCurrency()

        // While a bet is being placed or unavailable items are removed, the amount input, the steppers, the
        // bonus list and the switches are disabled.
        val isLocked = isPlacingBet || isLoading

        val couponWrapper = coupon

        val bonusFilter = couponStrategy.getBonusFilter(couponWrapper)
        val minBet = remoteSettingsGetter.betSettings.minBetForCurrency(betCurrency, currenciesRepository)
        // A null maxBet means there is no upper limit in the checks below.
        val maxBet = couponStrategy.getMaxBet2(couponWrapper)

        // The text and the number both come from getFormattedAmount, so the amount checked against
        // the limits is the amount shown in the input.
        val formattedAmount = couponStrategy.getFormattedAmount(currentUser, couponWrapper)

        val isValidationRequired = couponStrategy.isValidationRequired(couponWrapper)

        val selectedBonus = couponStrategy.selectedBonus

        val amount = couponStrategy.getAmount(currentUser, couponWrapper)

        val cpi = CrutchPointItemDelegate

        val bonusItems: List<AnyBaseItem>
        val bonusButtonVisible: Boolean
        val bonusButtonExpanded: Boolean

        // A selected bonus is left out of the list, and if it is the only bonus, the list and its
        // button are hidden. Example: bonuses A and B with A selected give the
        // CrutchPointItemDelegate item followed by B.
        if (selectedBonus != null) {
            val filteredBonuses = bonuses.filter { it.bonusId != selectedBonus.bonusId }
            if (filteredBonuses.isEmpty()) {
                bonusItems = emptyList()
                bonusButtonVisible = false
                bonusButtonExpanded = false
            } else {
                // The bonus button is hidden while the coefficient-change panel is visible, and it
                // is expanded while the bonus list is open.
                bonusButtonVisible = !isCoefficientChangeAllowed
                bonusButtonExpanded = isExpanded
                bonusItems = buildList {
                    add(cpi)
                    filteredBonuses.forEach { bonus ->
                        val disabled = bonusFilter.isAllowed(bonus)
                        // The third argument is false while isLocked holds.
                        add(BonusItem(bonus, disabled, !isLocked))
                    }
                }
            }
        } else {
            // Same layout as the branch above, but over every bonus.
            if (bonuses.isEmpty()) {
                bonusItems = emptyList()
                bonusButtonVisible = false
                bonusButtonExpanded = false
            } else {
                bonusButtonVisible = !isCoefficientChangeAllowed
                bonusButtonExpanded = isExpanded
                bonusItems = buildList {
                    add(cpi)
                    bonuses.forEach { bonus ->
                        val disabled = bonusFilter.isAllowed(bonus)
                        add(BonusItem(bonus, disabled, !isLocked))
                    }
                }
            }
        }

        // SYSTEM follows the system dark mode. The ThemeColors.DEFAULT fallbacks cannot be
        // reached, because both caches were filled above.
        val colors = when (theme) {
            UITheme.DARK -> darkColors ?: ThemeColors.DEFAULT
            UITheme.LIGHT -> lightColors ?: ThemeColors.DEFAULT
            UITheme.SYSTEM -> {
                if (contextProvider.getContext().isDarkTheme()) {
                    darkColors ?: ThemeColors.DEFAULT
                } else {
                    lightColors ?: ThemeColors.DEFAULT
                }
            }
        }

        val buttonsState = couponStrategy.buildButtonsState(
            theme = colors,
            couponWrapper = couponWrapper,
            isAmountInputEnabled = isAmountInputEnabled
        )

        val buttons = couponStrategy.buildInfoState(
            couponWrapper = couponWrapper,
            isPlacingBet = isPlacingBet,
            isAutoAccept = isLoading,
            isCoefficientChangeAllowed = isCoefficientChangeAllowed
        )

        // Used whenever no bonus is selected: disabled, with empty text.
        val bonusButtonModel = BonusBalanceButtonViewState(isEnabled = false, valueText = "")

        // The coefficient switch and the bonus list are enabled under exactly the same condition:
        // nothing is locked.
        val otherSwitchEnabled = !isLocked

        // The accept button shows loading while a bet is being placed. It is clickable only when
        // validation is required and no removal is running. Refuse is not clickable while locked.
        val specialInfoSwitchParams = CoefficientChangedViewState(
            strategy = coefficientChangeStrategy,
            isEnabled = otherSwitchEnabled,
            acceptButton = if (isPlacingBet) {
                buttonTexts.acceptButtonTertiary
            } else if (isValidationRequired && !isLoading) {
                buttonTexts.acceptButtonPrimary
            } else {
                buttonTexts.acceptButtonSecondary
            },
            refuseButton = if (isLocked) {
                buttonTexts.refuseButtonSecondary
            } else {
                buttonTexts.refuseButtonPrimary
            }
        )

        // Visible only while isCoefficientChangeAllowed is set, the same flag that hides the bonus
        // button.
        val specialInfo = CouponViewState.Special(
            viewState = specialInfoSwitchParams,
            isVisible = isCoefficientChangeAllowed,
        )

        // Cases are checked in order: a selected bonus shows its possible win; otherwise a
        // required validation shows a limit or the balance; otherwise both texts are empty.
        val possibleWin = if (selectedBonus != null) {
            // The bonus value and the strategy coefficient go through the calculator looked up by
            // this bonus id in the current settings.
            val bonusCalculator = remoteSettingsGetter.infoFlow.value.findBonusCalcLogic(selectedBonus.bonusId)

            val coefficient = couponStrategy.getCoefficient(couponWrapper)
            CouponViewState.PossibleWin(
                labelTW = couponStrategy.emptyText,
                valueTW = (
                    MoneyFormatter.formatWithRounder(
                        value = bonusCalculator.calculatePossibleWin(selectedBonus.value, coefficient),
                        currency = betCurrency,
                        userRounder = userRounder
                    )
                ).toTextWrapper()
            )
        } else if (isValidationRequired) {
            CouponViewState.PossibleWin(
                labelTW = when {
                    // The label and value checks use the same conditions in the same order, so a
                    // low amount is reported before a high one. Example: min 100, max 5000 and
                    // amount 50 give min_bet with 100, while amount 200 gives the available
                    // balance. The < and > comparisons use compareTo, so 100.0 equals 100.
                    amount < minBet -> R.string.min_bet.toTextWrapper()

                    maxBet != null && amount > maxBet -> R.string.max_bet.toTextWrapper()

                    else -> couponStrategy.emptyText
                },
                valueTW = when {
                    amount < minBet -> (
                        MoneyFormatter.formatWithRounder(
                            minBet, betCurrency, userRounder
                        )
                    ).toTextWrapper()

                    maxBet != null && amount > maxBet -> (
                        MoneyFormatter.formatWithRounder(
                            maxBet, betCurrency, userRounder
                        )
                    ).toTextWrapper()

                    else -> (
                        MoneyFormatter.formatWithRounder(
                            value = couponStrategy.getAvailableBalance(
                                user = currentUser,
                                couponWrapper = couponWrapper
                            ),
                            currency = betCurrency,
                            userRounder = userRounder
                        )
                    ).toTextWrapper()
                },
            )
        } else {
            CouponViewState.PossibleWin(
                labelTW = EmptyTextWrapper,
                valueTW = EmptyTextWrapper
            )
        }

        // Each limit text is a label prefix followed by the formatted limit; with no maxBet the
        // max text is empty. Plus stays enabled while the amount is below maxBet, or below
        // MAX_STAKE when maxBet is null. Minus needs an amount above zero. Both buttons and the
        // input are off while a bonus is selected or the coupon is locked.
        val uiAmountState = AmountView.ViewState(
            minText = "${stringsContext.getStringOrEmpty(R.string.bet_controller_min_label_part)} " +
                "${MoneyFormatter.formatWithRounder(minBet, betCurrency, userRounder)}",

            maxText = maxBet?.let { bigDecimal ->
                "${stringsContext.getStringOrEmpty(R.string.bet_controller_max_label_part)} " +
                    "${MoneyFormatter.formatWithRounder(bigDecimal, betCurrency, userRounder)}"
            }.orEmpty(),

            amountText = formattedAmount,

            isAmountEnabled = selectedBonus == null && !isLocked,

            sourceAmountText = couponStrategy.amountText,

            isPlusButtonEnabled = selectedBonus == null && !isLocked && amount < (maxBet
                ?: MAX_STAKE),
            isMinusButtonEnabled = selectedBonus == null && !isLocked && amount > BigDecimal.ZERO,
        )

        // Shown and expanded as decided in the bonus branches above, and enabled by the same lock
        // flag as the switch.
        val bonuses1 = BonusBalancesViewState(
            items = bonusItems,
            isShown = bonusButtonVisible,
            isEnabled = otherSwitchEnabled,
            isExpanded = bonusButtonExpanded,
        )

        // The arguments are positional, so their order must match the CouponViewState constructor.
        // The count is the number of items in the coupon.
        return CouponViewState(
            buttonsState,
            buttons,
            specialInfo,
            isLocked,
            couponWrapper.coupon.items.size,
            possibleWin,
            uiAmountState,
            bonuses1,
            selectedBonus != null,
            if (selectedBonus != null) {
                // With a bonus selected, the button shows the bonus value with the currency symbol
                // added, formatted without the user rounder.
                BonusBalanceButtonViewState(
                    isEnabled = otherSwitchEnabled,
                    valueText = MoneyFormatter.appendCurrencySymbol(
                        MoneyFormatter.formatAmount(selectedBonus.value),
                        betCurrency
                    )
                )
            } else {
                bonusButtonModel
            },
        )
    }

}
