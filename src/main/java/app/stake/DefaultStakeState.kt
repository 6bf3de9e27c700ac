/*
 * Builds the starting amount state from the user's rounder and bet currency and from values read
 * from BalanceStore. Every value is read once when the object is constructed. Only amountState
 * changes later: it is a var, so the view model can swap in edited copies, while minText and
 * sourceAmountText keep their first values.
 */
package app.stake

import android.app.Application
import app.domain.auth.BetCurrencyProvider
import app.domain.auth.UserSession
import com.welteza.app.kz.R
import com.welteza.app.model.MAX_STAKE
import com.welteza.app.model.getBetCurrency
import com.welteza.app.model.getUserRounder
import com.welteza.app.uiCore.widget.AmountView
import app.config.AppSettings
import app.contracts.BalanceStore
import app.common.util.formatWithCurrency
import app.common.util.getStringOrEmpty
import app.common.util.parseBigDecimal
import java.math.BigDecimal

class DefaultStakeState(
    gameSettings: BalanceStore,
    userRepository: UserSession,
    val application: Application,
    val currenciesRepository: BetCurrencyProvider,
    val remoteSettingsGetter: AppSettings,
) : AmountStateHolder {

    /**
     * Read once here, so later changes to the user are not reflected; every later format and parse
     * goes through this rounder.
     */
    val rounder = userRepository.user.getUserRounder()
    val betCurrency = userRepository.user.getBetCurrency()

    /**
     * stepUp, stepDown and defaultStake are read once. The view model adds stepUp on plus,
     * subtracts stepDown on minus and compares confirmed amounts with defaultStake.
     */
    val stepUp = gameSettings.getTotalBalanceDefault()
    val stepDown = gameSettings.getTotalBalance()
    val defaultStake = gameSettings.getIgnoreClearEvents()

    /**
     * The button flags follow one rule: plus is enabled below MAX_STAKE, and minus is enabled
     * above zero. Text that fails to parse counts as zero, so with that text minus starts disabled
     * and plus starts enabled.
     */
    override var amountState = run {
        // The same text fills amountText and sourceAmountText.
        val inputText = rounder.roundToDecimals(null, defaultStake)
        // sourceAmountText keeps this first text, because later copies only change amountText and
        // the button flags.
        AmountView.ViewState(
            minText = "${application.applicationContext.getStringOrEmpty(R.string.bet_controller_min_label_part)} ${
                remoteSettingsGetter.betSettings
                    .minBetForCurrency(betCurrency, currenciesRepository)
                    .formatWithCurrency(betCurrency, rounder)
            }",
            maxText = "",
            amountText = inputText,
            isAmountEnabled = true,
            sourceAmountText = inputText,
            isPlusButtonEnabled = (inputText.parseBigDecimal() ?: BigDecimal.ZERO) < MAX_STAKE,
            isMinusButtonEnabled = (inputText.parseBigDecimal() ?: BigDecimal.ZERO) > BigDecimal.ZERO
        )
    }
}
