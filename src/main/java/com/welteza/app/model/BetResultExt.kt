package com.welteza.app.model

import adminapi.model.GifResultStatus
import android.view.View
import com.welteza.app.model.BetResult as CalculationStatus
import com.welteza.app.kz.R

/**
 * SALE counts as a win and REFUND as a fail here; CANCEL waits like PENDING.
 */
val CalculationStatus.gifEmotion: GifResultStatus
    get() = when (this) {
        CalculationStatus.SALE,
        CalculationStatus.WON,
        CalculationStatus.PARTIAL_WIN,
        -> GifResultStatus.WIN

        CalculationStatus.FAIL,
        CalculationStatus.PARTIAL_FAIL,
        CalculationStatus.REFUND,
        -> GifResultStatus.FAIL

        CalculationStatus.PENDING,
        CalculationStatus.CANCEL,
        -> GifResultStatus.WAIT
    }

val CalculationStatus.descriptionResId: Int
    get() = when (this) {
        CalculationStatus.PENDING -> R.string.poss_winnings
        CalculationStatus.WON -> R.string.winning
        CalculationStatus.FAIL -> R.string.loss
        // CANCEL reuses the PENDING label.
        CalculationStatus.CANCEL -> R.string.poss_winnings
        CalculationStatus.SALE -> R.string.history_bet_result_sold
        CalculationStatus.REFUND -> R.string.history_bet_result_refund
        CalculationStatus.PARTIAL_WIN -> R.string.partial_win
        CalculationStatus.PARTIAL_FAIL -> R.string.partial_loss
    }

/**
 * isSelected marks a settled win or loss; isEnabled marks money coming back (win, sale, refund).
 * PENDING and CANCEL clear both.
 */
fun CalculationStatus.applyView(view: View) {
    when (this) {
        CalculationStatus.WON,
        CalculationStatus.PARTIAL_WIN,
        -> {
            view.isEnabled = true
            view.isSelected = true
        }

        CalculationStatus.FAIL,
        CalculationStatus.PARTIAL_FAIL,
        -> {
            view.isEnabled = false
            view.isSelected = true
        }

        CalculationStatus.SALE,
        CalculationStatus.REFUND,
        -> {
            view.isEnabled = true
            view.isSelected = false
        }

        CalculationStatus.PENDING,
        CalculationStatus.CANCEL,
        -> {
            view.isEnabled = false
            view.isSelected = false
        }
    }
}
