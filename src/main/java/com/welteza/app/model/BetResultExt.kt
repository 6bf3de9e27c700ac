package com.welteza.app.model

import adminapi.model.GifResultStatus
import android.view.View
import com.welteza.app.model.BetResult as CalculationStatus
import com.welteza.app.kz.R

/**
 * SOLD counts as a win and REFUND as a fail here; UNKNOWN waits like NOT_CALCULATED.
 */
val CalculationStatus.gifEmotion: GifResultStatus
    get() = when (this) {
        CalculationStatus.SOLD,
        CalculationStatus.WON,
        CalculationStatus.WON_WITH_REFUND,
        -> GifResultStatus.WIN

        CalculationStatus.LOSE,
        CalculationStatus.LOSE_WITH_REFUND,
        CalculationStatus.REFUND,
        -> GifResultStatus.FAIL

        CalculationStatus.NOT_CALCULATED,
        CalculationStatus.UNKNOWN,
        -> GifResultStatus.WAIT
    }

val CalculationStatus.descriptionResId: Int
    get() = when (this) {
        CalculationStatus.NOT_CALCULATED -> R.string.poss_winnings
        CalculationStatus.WON -> R.string.winning
        CalculationStatus.LOSE -> R.string.loss
        // UNKNOWN reuses the NOT_CALCULATED label.
        CalculationStatus.UNKNOWN -> R.string.poss_winnings
        CalculationStatus.SOLD -> R.string.history_bet_result_sold
        CalculationStatus.REFUND -> R.string.history_bet_result_refund
        CalculationStatus.WON_WITH_REFUND -> R.string.partial_win
        CalculationStatus.LOSE_WITH_REFUND -> R.string.partial_loss
    }

/**
 * isSelected marks a settled win or loss; isEnabled marks money coming back (win, sale, refund).
 * NOT_CALCULATED and UNKNOWN clear both.
 */
fun CalculationStatus.applyView(view: View) {
    when (this) {
        CalculationStatus.WON,
        CalculationStatus.WON_WITH_REFUND,
        -> {
            view.isEnabled = true
            view.isSelected = true
        }

        CalculationStatus.LOSE,
        CalculationStatus.LOSE_WITH_REFUND,
        -> {
            view.isEnabled = false
            view.isSelected = true
        }

        CalculationStatus.SOLD,
        CalculationStatus.REFUND,
        -> {
            view.isEnabled = true
            view.isSelected = false
        }

        CalculationStatus.NOT_CALCULATED,
        CalculationStatus.UNKNOWN,
        -> {
            view.isEnabled = false
            view.isSelected = false
        }
    }
}
