/*
 * Holds the state of one single-bet sheet: the stake, the typed amount, the chosen bonus and the
 * display flags. It turns that state into an OrdinarViewState for rendering and a PlaceBet for
 * sending. Callers push new input through updateOrdinarItem and updateAmountText, and each reports
 * whether anything changed. toViewState, buildPlaceBet and getStakeAmount all read the amount
 * through the user's rounder and the bonus through findSelectedBonus. findSelectedBonus may clear
 * the selection as a side effect, so each of these calls can change state.
 */
package app.coupon3

import android.app.Application
import android.view.View
import app.common.util.formatWithCurrency
import app.common.util.getStringOrEmpty
import app.ui.player.BonusBalanceButtonViewState
import app.ui.player.BonusBalancesViewState
import app.ui.player.CoefficientChangedViewState
import bonus.BonusItem
import com.welteza.app.model.ChangeDirection
import com.welteza.app.model.MAX_STAKE
import com.welteza.app.model.MatchStatus
import com.welteza.app.model.getBetCurrency
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.model.uiValue
import com.welteza.app.uiCore.widget.AmountView
import app.actions.CoefficientsChangesStore
import app.actions.ContextProvider
import app.domain.auth.BetCurrencyProvider
import app.domain.auth.UserSession
import app.domain.auth.getUser
import com.welteza.app.kz.R
import com.welteza.app.model.Bonus
import com.welteza.app.model.CoefficientsChanges
import com.welteza.app.model.Defaults
import com.welteza.app.model.OrdinarAnalyticsBundle
import com.welteza.app.model.OrdinarItem
import com.welteza.app.model.PlaceBet
import com.welteza.app.model.StrategyOfChangedCoefficient
import com.welteza.app.model.UITheme
import com.welteza.app.model.getUserRounder
import com.welteza.app.model.valueWithCategoryName
import com.welteza.app.model.isTotalOrHandicap
import app.config.AppSettings
import app.contracts.BalanceStore
import app.contracts.CoefficientChangeSettings
import app.drive.Bet
import com.welteza.app.model.BetResult
import app.drive.isLive
import app.ui.player.LoadingButtonModel
import app.common.util.isDarkTheme
import app.common.util.normalizeDecimal
import app.common.util.toPlainDecimal
import java.math.BigDecimal

/**
 * betSettings is read once, at construction, to seed strategyOfChangedCoefficient, and is not
 * kept.
 */
class OrdinarViewModel(
    betSettings: CoefficientChangeSettings,
    var uiTheme: UITheme,
    val application: Application,
    val gameSettings: BalanceStore,
    val userRepository: UserSession,
    val coeffChangesStorage: CoefficientsChangesStore,
    val currenciesRepository: BetCurrencyProvider,
    val remoteSettingsGetter: AppSettings,
    val actualContextProvider: ContextProvider
) {

    /**
     * Button models are built once per view model in three variants: clickable, plain and loading.
     * toViewState picks between the clickable and plain place-bet models by isAmountValid.
     */
    val refuseButtonPrimary: LoadingButtonModel =
        LoadingButtonModel.LoadingButtonModelFactory.clickableOfResource(R.string.refuse)
    val refuseButtonSecondary: LoadingButtonModel =
        LoadingButtonModel.LoadingButtonModelFactory.ofResource(R.string.refuse)

    val acceptButtonPrimary: LoadingButtonModel =
        LoadingButtonModel.LoadingButtonModelFactory.clickableOfResource(R.string.accept)
    val acceptButtonSecondary: LoadingButtonModel =
        LoadingButtonModel.LoadingButtonModelFactory.ofResource(R.string.accept)
    val acceptButtonTertiary: LoadingButtonModel =
        LoadingButtonModel.LoadingButtonModelFactory.loadingOfResource(R.string.accept)

    val placeBetButtonPrimary: LoadingButtonModel =
        LoadingButtonModel.LoadingButtonModelFactory.clickableOfResource(R.string.place_bet)
    val placeBetButtonSecondary: LoadingButtonModel =
        LoadingButtonModel.LoadingButtonModelFactory.ofResource(R.string.place_bet)
    val placeBetButtonTertiary: LoadingButtonModel =
        LoadingButtonModel.LoadingButtonModelFactory.loadingOfResource(R.string.place_bet)

    val toCouponButtonPrimary: LoadingButtonModel =
        LoadingButtonModel.LoadingButtonModelFactory.clickableOfResource(R.string.to_coupon)
    val toCouponButtonSecondary: LoadingButtonModel =
        LoadingButtonModel.LoadingButtonModelFactory.ofResource(R.string.to_coupon)

    val placeBonusBetButtonPrimary: LoadingButtonModel =
        LoadingButtonModel.LoadingButtonModelFactory.clickableOfResource(R.string.place_bonus_bet)
    val placeBonusBetButtonSecondary: LoadingButtonModel =
        LoadingButtonModel.LoadingButtonModelFactory.ofResource(R.string.place_bonus_bet)
    val placeBonusBetButtonTertiary: LoadingButtonModel =
        LoadingButtonModel.LoadingButtonModelFactory.loadingOfResource(R.string.place_bonus_bet)

    /**
     * While either palette is null, activeButton falls back to Colors.DEFAULT for that theme.
     */
    var darkColors : Colors ?= null
    var lightColors : Colors ?= null

    /**
     * The palette is chosen again on every read, so SYSTEM follows the context's night mode at the
     * moment toViewState runs.
     */
    val activeButton: Colors
        get() {
            return when (uiTheme) {
                UITheme.DARK -> darkColors ?: Colors.DEFAULT
                UITheme.LIGHT -> lightColors ?: Colors.DEFAULT
                // follows the current context's night mode
                UITheme.SYSTEM -> if (actualContextProvider.getContext().isDarkTheme()) {
                    darkColors ?: Colors.DEFAULT
                } else {
                    lightColors ?: Colors.DEFAULT
                }
            }
        }

    var isBonusApplied = false

    /** Set when a reported coefficient change was applied; cleared when the amount is reset. */
    var isCoefficientChanged = false

    /**
     * isAmountValid switches the place-bet button between its clickable and plain model.
     */
    var isAmountValid = false
    var isConfirmed = false
    /**
     * isBonusSelected shows and expands the bonus balances list; findSelectedBonus resets it only
     * when the user has no bonuses at all.
     */
    var isBonusSelected = false

    /**
     * Passed together with sourceAmountText to the rounder's formatInput, which produces the
     * amount string used everywhere else.
     */
    var amount: BigDecimal? = null
    var selectedBonus: Bonus? = null

    var strategyOfChangedCoefficient: StrategyOfChangedCoefficient = betSettings.getCoefficientStrategy()

    var isCouponAvailable: Boolean = gameSettings.isWithdrawalEnabled()

    /**
     * Captured at construction and read by findSelectedBonus and toViewState, whereas
     * getFormattedAmount fetches the user again for its rounder.
     */
    var user = userRepository.getUser()

    /**
     * Holds the Defaults placeholder until updateOrdinarItem supplies a real item.
     */
    var ordinarItem: OrdinarItem = Defaults.ordinarItem
    /**
     * Starts from the placeholder item, so the initial text is the store balance capped at that
     * item's maxBet.
     */
    var sourceAmountText: String = formatStakeAmount(ordinarItem, gameSettings)
    var analyticsBundle: OrdinarAnalyticsBundle = Defaults.ordinarAnalyticsBundle

    fun buildPlaceBet(): PlaceBet {
        // The event has a fixed id of "0" and the NOT_CALCULATED result, with the stake's name,
        // market, coefficient and total-or-handicap flag.
        val event = Bet.Event(
            "0",
            ordinarItem.stake.name.valueWithCategoryName,
            ordinarItem.match,
            ordinarItem.stake.marketId,
            null,
            BetResult.NOT_CALCULATED,
            ordinarItem.stake.coefficient,
            ordinarItem.stake.isTotalOrHandicap()
        )

        // A selected bonus that still exists on the user produces OrdinarBonus, which carries no
        // amount. Otherwise the rounded, clamped amount is sent, or "0" when it cannot be normalized.
        return findSelectedBonus()?.let { bonus ->
            PlaceBet.OrdinarBonus(
                ordinarItem.stake.apid,
                ordinarItem.stake.coefficient.valueString,
                event,
                bonus,
                ordinarItem.match.type.isLive()
            )
        } ?: run {
            PlaceBet.Ordinar(
                ordinarItem.stake.apid,
                ordinarItem.stake.coefficient.valueString,
                event,
                ordinarItem.match.type.isLive(),
                normalizeDecimal(getFormattedAmount()) ?: "0"
            )
        }
    }

    /**
     * Text that does not parse becomes zero, so "" or "abc" gives 0 for the possible win and the
     * plus/minus checks.
     */
    fun getStakeAmount(): BigDecimal =
        getFormattedAmount().toBigDecimalOrNull() ?: BigDecimal.ZERO

    /**
     * A negative result such as "-5" becomes "0". Text that does not parse is returned unchanged,
     * because it counts as zero and zero is not negative.
     */
    fun getFormattedAmount(): String {
        val rounder = userRepository.getUser().getUserRounder()
        val stringAmount = rounder.formatInput(amount, sourceAmountText)

        return if ((stringAmount.toBigDecimalOrNull() ?: BigDecimal.ZERO) < BigDecimal.ZERO) {
            "0"
        } else {
            stringAmount
        }
    }

    /**
     * Looks changes up by the current stake's apid and coefficient, so the result follows the
     * latest updateOrdinarItem.
     */
    fun getCoefficientsChanges(): CoefficientsChanges {
        return coeffChangesStorage.getChanges(ordinarItem.stake.apid, ordinarItem.stake.coefficient)
    }

    /**
     * Matches by bonusId against the cached user's bonuses and returns the user's instance rather
     * than the stored selectedBonus.
     */
    fun findSelectedBonus(): Bonus? {
        val bonuses = user?.bonuses ?: emptyList()
        val selectedBonusSafe = selectedBonus ?: return null

        val bonus = bonuses.find { it.bonusId == selectedBonusSafe.bonusId }
        // A selection that no longer exists is dropped. The bonus list closes only when the user
        // has no bonuses left, so it stays open while other bonuses remain.
        if (bonus == null) {
            selectedBonus = null

            if (bonuses.isEmpty()) {
                isBonusSelected = false
            }
        }
        return bonus
    }

    fun updateAmountText(sourceAmountText: String): Boolean {
        // A false return means the text is identical and callers can skip re-rendering.
        if (this.sourceAmountText == sourceAmountText) return false
        this.sourceAmountText = sourceAmountText
        return true
    }

    fun updateOrdinarItem(ordinarItem: OrdinarItem): Boolean {
        // A false return means the new item is equal by == to the current one; nothing else is
        // touched in that case.
        if (this.ordinarItem == ordinarItem) return false

        // This must be computed before the field is overwritten, because it compares the old and
        // new coefficient values.
        val newChanges = this.ordinarItem.stake.coefficient.value != ordinarItem.stake.coefficient.value

        this.ordinarItem = ordinarItem

        if (newChanges) {
            // Runs only when the value actually moved. It is looked up with the new apid and
            // coefficient, and its result is not used here.
            coeffChangesStorage.findChanges(ordinarItem.stake.apid, ordinarItem.stake.coefficient)
        }
        return true
    }

    /**
     * The sheet as it should look now: coefficient moves coloured by direction, the bonus bet in
     * place of the plain bet while a bonus is chosen, and the amount limits of the bet currency.
     */
    fun toViewState(): OrdinarViewState {
        val colors = activeButton
        val changes = getCoefficientsChanges()
        // The same isWithdrawalEnabled flag decides whether coefficients are shown in fractional
        // form.
        val isFractional = gameSettings.isWithdrawalEnabled()
        val betCurrency = user.getBetCurrency()
        val rounder = user.getUserRounder()
        // Drives the possible win and the plus/minus buttons. For example, an amount of 100 at
        // coefficient 1.85 gives 185. Plus stays enabled below maxBet, or below MAX_STAKE when
        // maxBet is null, and minus stays enabled above zero.
        val stakeAmount = getStakeAmount()
        // The minimum comes from remote bet settings for the user's bet currency; the maximum is
        // the stake's own maxBet, which may be null.
        val minBet = remoteSettingsGetter.betSettings.minBetForCurrency(betCurrency, currenciesRepository)
        val maxBet = ordinarItem.stake.maxBet
        val bonus = findSelectedBonus()
        // With no change, the previous coefficient text is empty.
        val isChanged = changes.changeDirection != ChangeDirection.NOTHING
        // Hidden buttons use GONE, so they take no space in the layout.
        fun button(model: LoadingButtonModel, isVisible: Boolean) =
            OrdinarViewState.Button(model, if (isVisible) View.VISIBLE else View.GONE)

        // The place-bet and place-bonus-bet buttons swap depending on whether a bonus is chosen.
        // Add-to-coupon is hidden for fast bets, and a chosen bonus disables amount editing and
        // both stepper buttons.
        return OrdinarViewState(
            data = OrdinarViewState.Data(
                isConstraintVisible = ordinarItem.match.status == MatchStatus.SUSPENDED,
                currentCoefficientText = changes.currentCoefficient.uiValue(isFractional),
                currentCoefficientColor = when (changes.changeDirection) {
                    // A rise is shown in green, a fall in red, and an unchanged coefficient in
                    // gray.
                    ChangeDirection.UP -> colors.green
                    ChangeDirection.DOWN -> colors.red
                    ChangeDirection.NOTHING -> colors.grayC1
                },
                previousCoefficientText = if (isChanged) changes.previousCoefficient.uiValue(isFractional) else "",
                previousCoefficientColor = colors.grayC3,
                isCoefficientChangedVisible = isCoefficientChanged,
            ),
            buttons = OrdinarViewState.Buttons(
                placeBet = button(if (isAmountValid) placeBetButtonPrimary else placeBetButtonSecondary, bonus == null),
                addToCoupon = button(toCouponButtonPrimary, !analyticsBundle.isFastBet),
                placeBonusBet = button(placeBonusBetButtonPrimary, bonus != null),
            ),
            special = OrdinarViewState.Special(
                isVisible = isCoefficientChanged,
                viewState = CoefficientChangedViewState(strategyOfChangedCoefficient, true, acceptButtonPrimary, refuseButtonPrimary),
            ),
            metaData = OrdinarViewState.MetaData(
                matchName = ordinarItem.match.name,
                champName = ordinarItem.match.championship.name,
                stakeName = ordinarItem.stake.name.valueWithCategoryName,
            ),
            possibleWin = OrdinarViewState.PossibleWin(
                labelTW = R.string.possible_winnings.toTextWrapper(),
                valueTW = stakeAmount.multiply(ordinarItem.stake.coefficient.value)
                    .formatWithCurrency(betCurrency, rounder).toTextWrapper(),
            ),
            amountViewState = AmountView.ViewState(
                minText = "${application.getStringOrEmpty(R.string.bet_controller_min_label_part)} ${minBet.formatWithCurrency(betCurrency, rounder)}",
                maxText = maxBet?.let {
                    "${application.getStringOrEmpty(R.string.bet_controller_max_label_part)} ${it.formatWithCurrency(betCurrency, rounder)}"
                }.orEmpty(),
                amountText = getFormattedAmount(),
                isAmountEnabled = bonus == null,
                sourceAmountText = sourceAmountText,
                isPlusButtonEnabled = bonus == null && stakeAmount < (maxBet ?: MAX_STAKE),
                isMinusButtonEnabled = bonus == null && stakeAmount > BigDecimal.ZERO,
            ),
            bonusBalancesViewState = BonusBalancesViewState(
                items = user?.bonuses.orEmpty().map { BonusItem(it, it.bonusId == bonus?.bonusId, true) },
                isShown = isBonusSelected,
                isEnabled = true,
                isExpanded = isBonusSelected,
            ),
            isBonusBalanceButtonVisible = bonus != null,
            bonusBalanceButtonViewState = BonusBalanceButtonViewState(
                isEnabled = bonus != null,
                valueText = bonus?.value?.formatWithCurrency(betCurrency, rounder).orEmpty(),
            ),
        )
    }

    companion object {
        /**
         * Caps the store balance at the stake's maxBet. For example, a balance of 500 with maxBet
         * 200 gives "200", and with a null maxBet gives "500".
         */
        fun formatStakeAmount(ordinarItem: OrdinarItem, balanceStore: BalanceStore): String {
            val maxBet = ordinarItem.stake.maxBet
            val bonusBalance = balanceStore.getIgnoreClearEvents()

            val result = if (maxBet != null && bonusBalance > maxBet) {
                maxBet.toPlainDecimal()
            } else {
                bonusBalance.toPlainDecimal()
            }

            return result
        }
    }
}
