package com.welteza.app.model

import adminapi.model.GifResultStatus
import android.view.View
import com.welteza.app.model.BetResult
import com.welteza.app.kz.R

/**
 * SOLD counts as a win and REFUND as a fail here; UNKNOWN waits like NOT_CALCULATED.
 */
val BetResult.gifEmotion: GifResultStatus
    get() = when (this) {
        BetResult.SOLD,
        BetResult.WON,
        BetResult.WON_WITH_REFUND,
        -> GifResultStatus.WIN

        BetResult.LOSE,
        BetResult.LOSE_WITH_REFUND,
        BetResult.REFUND,
        -> GifResultStatus.FAIL

        BetResult.NOT_CALCULATED,
        BetResult.UNKNOWN,
        -> GifResultStatus.WAIT
    }

val BetResult.descriptionResId: Int
    get() = when (this) {
        BetResult.NOT_CALCULATED -> R.string.poss_winnings
        BetResult.WON -> R.string.winning
        BetResult.LOSE -> R.string.loss
        // UNKNOWN reuses the NOT_CALCULATED label.
        BetResult.UNKNOWN -> R.string.poss_winnings
        BetResult.SOLD -> R.string.history_bet_result_sold
        BetResult.REFUND -> R.string.history_bet_result_refund
        BetResult.WON_WITH_REFUND -> R.string.partial_win
        BetResult.LOSE_WITH_REFUND -> R.string.partial_loss
    }

/**
 * isSelected marks a settled win or loss; isEnabled marks money coming back (win, sale, refund).
 * NOT_CALCULATED and UNKNOWN clear both.
 */
fun BetResult.applyView(view: View) {
    when (this) {
        BetResult.WON,
        BetResult.WON_WITH_REFUND,
        -> {
            view.isEnabled = true
            view.isSelected = true
        }

        BetResult.LOSE,
        BetResult.LOSE_WITH_REFUND,
        -> {
            view.isEnabled = false
            view.isSelected = true
        }

        BetResult.SOLD,
        BetResult.REFUND,
        -> {
            view.isEnabled = true
            view.isSelected = false
        }

        BetResult.NOT_CALCULATED,
        BetResult.UNKNOWN,
        -> {
            view.isEnabled = false
            view.isSelected = false
        }
    }
}
