package app.lansavo

import android.app.Application

import com.welteza.app.kz.R
import com.welteza.app.model.MAX_STAKE
import com.welteza.app.model.getBetCurrency
import com.welteza.app.model.getUserRounder
import com.welteza.app.uiCore.widget.AmountView

import app.config.AppSettings
import app.contracts.BalanceStore
import app.domain.auth.BetCurrencyProvider
import app.domain.auth.UserSession
import app.common.util.formatWithRounder
import app.common.util.getStringOrEmpty
import app.common.util.parseBigDecimal

import java.math.BigDecimal

class FastBetModel(
    gameSettings: BalanceStore,
    userRepository: UserSession,
    val application: Application,
    val currenciesRepository: BetCurrencyProvider,
    val remoteSettingsGetter: AppSettings,
) : FastBetState {

    /**
     * Read from the user once at construction; a later session change is not picked up.
     */
    val rounder = userRepository.user.getUserRounder()
    val betCurrency = userRepository.user.getBetCurrency()
    val increment: BigDecimal = gameSettings.getTotalBalanceDefault()
    val decrement: BigDecimal = gameSettings.getTotalBalance()
    val defaultStake: BigDecimal = gameSettings.getFreeSumDefault()

    /**
     * Starts from the saved default stake, used as both text and hint. Unparseable text counts as
     * zero, so minus is disabled at zero and plus at MAX_STAKE.
     */
    override var amountState: AmountView.ViewState = run {
        val new = rounder.roundToDecimals(null, defaultStake)
        AmountView.ViewState(
            minText = "${application.applicationContext.getStringOrEmpty(R.string.bet_controller_min_label_part)} " +
                    remoteSettingsGetter.betSettings.minBetForCurrency(betCurrency, currenciesRepository).formatWithRounder(betCurrency, rounder),
            maxText = "",
            amountText = new,
            isAmountEnabled = true,
            sourceAmountText = new,
            isPlusButtonEnabled = (new.parseBigDecimal() ?: BigDecimal.ZERO) < MAX_STAKE,
            isMinusButtonEnabled = (new.parseBigDecimal() ?: BigDecimal.ZERO) > BigDecimal.ZERO,
        )
    }
}
