/*
 * Holds the mutable state behind a bet controller and turns it into view-state objects. That state
 * is the entered amount, the balance list, the selected balance, the expanded sections, two
 * loading flags and a countdown. Callers change it through the new, toggle, start and stop
 * methods, then call the getters again, which rebuild each state from the current fields.
 * Subclasses supply availability, validation, the maximum stake and the win calculations. The
 * settings and balance getters are final, so every subclass hides them the same way when the
 * coefficient-changed flag is set.
 */
package com.welteza.app.ui.common.component.betController.impl

import android.app.Application
import android.content.Context
import com.welteza.app.R
import com.welteza.app.model.Balance
import com.welteza.app.model.BetBalance
import com.welteza.app.model.BetCurrency
import com.welteza.app.model.BonusBalance
import com.welteza.app.model.BonusCalcLogic
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.userBetBalance
import com.welteza.app.model.userCurrency
import com.welteza.app.model.userRounder
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.remote.other.findBonusCalcLogic
import com.welteza.app.storage.BetSettings
import com.welteza.app.ui.common.component.betController.BetControllerViewState
import com.welteza.app.ui.common.component.betController.viewState.BalanceButtonViewState
import com.welteza.app.ui.common.component.betController.viewState.BalanceContentViewState
import com.welteza.app.ui.common.component.betController.viewState.PossibleWinningViewState
import com.welteza.app.ui.common.component.betController.viewState.SettingsButtonViewState
import com.welteza.app.ui.common.component.betController.viewState.SettingsContentViewState
import com.welteza.app.uiCore.UserRounder
import com.welteza.app.util.bigDecimalOrZero
import com.welteza.app.util.formatMoney
import com.welteza.app.util.getStringSafety
import java.math.BigDecimal

abstract class AbstractBetControllerViewState(
    protected var amount: String,
    protected val olimpAppEnvironment: OlimpAppEnvironment,
    protected val remoteSettingsGetter: RemoteSettingsGetter,
    balances: List<Balance>,
    protected val application: Application,
) : BetControllerViewState {

    /**
     * These texts are resolved once from application resources. The refuse and add-to-basket texts
     * are left to subclasses, while the other two are only reachable through makeBetText and
     * acceptText.
     */
    protected val refuseText: String = application.getStringSafety(R.string.refuse)
    protected val addToBasketText: String =
        application.getStringSafety(R.string.bet_controller_add_to_basket_button_text)
    private val acceptText: String = application.getStringSafety(R.string.accept)
    private val makeBetText: String = application.getStringSafety(R.string.make_bet)

    /**
     * Only newBalances replaces this list; subclasses can read it but cannot assign it.
     */
    protected var balances: List<Balance> = balances
        private set

    /**
     * Both settings states and both balance states use visible = !coefficientWasChangedFlag, so
     * setting that flag hides all four together.
     */
    final override fun getSettingsButtonViewState(): SettingsButtonViewState {
        return SettingsButtonViewState(
            visible = !coefficientWasChangedFlag,
            contentExpanded = isExpandedSettings
        )
    }

    final override fun getSettingsContentViewState(): SettingsContentViewState {
        return SettingsContentViewState(
            visible = !coefficientWasChangedFlag,
            expanded = isExpandedSettings,
            strategy = betSettings.strategyOfChangedCoefficient,
            isChangeableTotalsAndOdds = betSettings.isChangeableTotalsAndOdds
        )
    }

    final override fun getBalanceButtonViewState(): BalanceButtonViewState {
        return BalanceButtonViewState(
            visible = !coefficientWasChangedFlag,
            contentExpanded = isExpandedBalance,
            selectedBalance = selectedBalance
        )
    }

    final override fun getBalanceContentViewState(): BalanceContentViewState {
        return BalanceContentViewState(
            visible = !coefficientWasChangedFlag,
            expanded = isExpandedBalance,
            balances = balances,
            selectedBalance = selectedBalance
        )
    }

    override fun getBetCurrency(): BetCurrency = currency

    /**
     * When available() is false, both title and value are empty. With a BonusBalance, the amount
     * is the balance's own value and the calculation logic is looked up by that balance's id. The
     * result is then rounded and formatted, followed by a space and the currency symbol. Every
     * other balance type is left to the subclass.
     */
    final override fun getPossibleWinningsViewState(context: Context): PossibleWinningViewState {
        return if (!available()) {
            PossibleWinningViewState("", "")
        } else {
            when (val balance = selectedBalance) {
                is BonusBalance -> {
                    // This reads the string directly, so overriding getPossibleWinLabel does not
                    // change the bonus title.
                    val title = context.getStringSafety(R.string.poss_winnings)
                    val value = userRounder.round(
                        calculatePossibleWinValueBonus(
                            bonusCalcLogic = remoteSettingsGetter.infoSettings.findBonusCalcLogic(balance.id),
                            amount = balance.value,
                        )
                    ).formatMoney() + " " + currency.symbol
                    PossibleWinningViewState(title, value)
                }

                else -> possibleWinViewStateNotBonus(context)
            }
        }
    }

    /**
     * Open so subclasses can supply another label; by default it matches the bonus title.
     */
    protected open fun getPossibleWinLabel(context: Context): String {
        return context.getStringSafety(R.string.poss_winnings)
    }

    abstract fun validationMessage(): String?

    protected abstract fun possibleWinViewStateNotBonus(context: Context): PossibleWinningViewState

    protected abstract fun calculatePossibleWinValueBonus(bonusCalcLogic: BonusCalcLogic, amount: String): BigDecimal

    protected abstract fun calculatePossibleWinValueNotBonus(amount: BigDecimal): BigDecimal

    /**
     * This returns a list but does not store it; replacing the stored list goes through
     * newBalances.
     */
    abstract fun recalculateBalances(): List<Balance>

    protected abstract fun available(): Boolean

    /**
     * True only for a BetBalance while neither request is loading; a BonusBalance or any other
     * balance type disables amount input.
     */
    protected fun amountEnabled(): Boolean {
        return when (selectedBalance) {
            is BetBalance -> !anyLoading()
            else -> false
        }
    }

    protected fun anyLoading() = loadingMakeBet || loadingAddToBasket

    protected abstract fun getMaxStake(): BigDecimal

    /**
     * Both steppers are off for a bonus balance, whose amount is fixed. Minus needs an amount
     * above zero, so "0" disables it. Plus needs an amount below getMaxStake, so with a maximum of
     * 1000 an amount of "1000" disables it.
     */
    protected fun enabledAmountMinus(): Boolean {
        if (selectedBalanceIsBonus()) return false
        return amountValue().bigDecimalOrZero > BigDecimal.ZERO
    }

    protected fun enabledAmountPlus(): Boolean {
        if (selectedBalanceIsBonus()) return false
        return amountValue().bigDecimalOrZero < getMaxStake()
    }

    /**
     * While a bet is being made, the button shows the countdown, so 3 becomes "3". If the
     * countdown is negative, as after startLoadingMakeBet(false), the text is empty. Otherwise the
     * fixed text is shown.
     */
    protected fun makeBetText(): String {
        return if (loadingMakeBet) {
            if (makeBetCountdown >= 0) makeBetCountdown.toString()
            else ""
        } else {
            makeBetText
        }
    }

    protected fun acceptText(): String {
        return if (loadingMakeBet) {
            if (makeBetCountdown >= 0) makeBetCountdown.toString()
            else ""
        } else {
            acceptText
        }
    }

    protected var coefficientWasChangedFlag = false
        private set

    protected var loadingAddToBasket = false
        private set

    protected var loadingMakeBet = false
        private set

    /**
     * -1 means there is no countdown. Only startLoadingMakeBet with hasLive true, or
     * newMakeBetCountdown, sets another value, and stopLoadingMakeBet restores -1.
     */
    protected var makeBetCountdown = -1
        private set

    /**
     * The currency is read once here, while userRounder below is read from the environment on
     * every access.
     */
    protected val currency: BetCurrency = olimpAppEnvironment.userCurrency
    protected val betSettings: BetSettings = olimpAppEnvironment.userSettings().getBetSettings()

    protected val userRounder: UserRounder
        get() = olimpAppEnvironment.userRounder

    private val betStepMinus: BigDecimal
    private val betStepPlus: BigDecimal

    /**
     * Each step is the remote per-currency value passed through getDefaultBetStep from the game
     * settings. Both steps stay fixed for this object's lifetime.
     */
    init {
        val gamesSettings = olimpAppEnvironment.userSettings().getGameSettings()
        betStepMinus = gamesSettings.getDefaultBetStep(
            remoteSettingsGetter.betSettings.betStepMinusForCurrency(olimpAppEnvironment.userCurrency)
        )
        betStepPlus = gamesSettings.getDefaultBetStep(
            remoteSettingsGetter.betSettings.betStepPlusForCurrency(olimpAppEnvironment.userCurrency)
        )
    }

    fun balances(): List<Balance> = balances

    fun betStepPlus(): BigDecimal = betStepPlus

    fun betStepMinus(): BigDecimal = betStepMinus

    fun selectedBalance(): Balance = selectedBalance

    fun selectedBalanceIsBonus(): Boolean = selectedBalance is BonusBalance

    /**
     * For a bonus balance, the typed amount is ignored and the balance's own value is returned.
     * Otherwise this returns the amount last stored by newAmount or the constructor.
     */
    fun amountValue(): String = when (val b = selectedBalance) {
        is BonusBalance -> b.value
        else -> amount
    }

    fun newAmount(value: String) {
        amount = formatAmountValue(value)
    }

    /**
     * Starts as the environment's userBetBalance; only newSelectedBalance changes it.
     */
    protected var selectedBalance: Balance = olimpAppEnvironment.userBetBalance
        private set

    private var isExpandedBalance = false

    private var isExpandedSettings = false

    /**
     * Formats through userRounder with getMaxStake as the limit. A result below zero is stored as
     * "0" instead.
     */
    private fun formatAmountValue(amount: String): String {
        val value = userRounder.formatFromString(amount, getMaxStake())
        return if (value.bigDecimalOrZero < BigDecimal(0)) {
            "0"
        } else {
            value
        }
    }

    fun newBalanceExpanded(value: Boolean) {
        isExpandedBalance = value
    }

    fun toggleBalanceExpanded() {
        isExpandedBalance = !isExpandedBalance
    }

    fun toggleSettingsExpanded() {
        isExpandedSettings = !isExpandedSettings
    }

    fun newBalances(balances: List<Balance>) {
        this.balances = balances
    }

    fun newSelectedBalance(balance: Balance) {
        selectedBalance = balance
    }

    fun newCoefficientWasChangedFlag(value: Boolean) {
        coefficientWasChangedFlag = value
    }

    /**
     * With hasLive, the countdown starts from the remote liveCountdown setting. Without it, the
     * countdown is -1, so the button text stays empty while loading.
     */
    fun startLoadingMakeBet(hasLive: Boolean) {
        loadingMakeBet = true
        makeBetCountdown = if (hasLive) {
            remoteSettingsGetter.betSettings.liveCountdown
        } else {
            -1
        }
    }

    fun newMakeBetCountdown(makeBetCountdown: Int) {
        this.makeBetCountdown = makeBetCountdown
    }

    fun stopLoadingMakeBet() {
        loadingMakeBet = false
        makeBetCountdown = -1
    }

    /**
     * This flag is separate from loadingMakeBet, but anyLoading combines the two, so either one
     * blocks amount input.
     */
    fun startLoadingAddToBasket() {
        loadingAddToBasket = true
    }

    fun stopLoadingAddToBasket() {
        loadingAddToBasket = false
    }
}
