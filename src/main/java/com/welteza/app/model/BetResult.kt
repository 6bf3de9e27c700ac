/*
 * Maps a bet's status code and cash-out sum to a display outcome, each with a label string, GIF
 * emotions and two view flags. create checks cashOutSum first, so any non-null value gives SOLD
 * whatever the status. Otherwise codes 0 to 5 map in declaration order, and anything else,
 * including null, gives UNKNOWN. applyForView copies the two flags onto a View's selected and
 * enabled state.
 */
package com.welteza.app.model

import android.view.View
import com.welteza.app.R

enum class BetResult(
    private val uiMaskEnabled: Boolean,
    private val uiMaskSelected: Boolean,
    val describeStringResId: Int,
    val gifEmotions: List<GifEmotion>,
) {
    NOT_CALCULATED(
        false,
        false, R.string.poss_winnings, listOf(GifEmotion.WAIT)
    ),
    WON(
        true,
        true, R.string.you_won, listOf(GifEmotion.SUPER)
    ),
    LOSE(
        false,
        true, R.string.you_lost, listOf(GifEmotion.FAIL)
    ),
    REFUND(
        true,
        false, R.string.history_bet_result_refund, listOf(GifEmotion.FAIL, GifEmotion.SUPER)
    ),
    SOLD(
        true,
        false, R.string.history_bet_result_sold, listOf(GifEmotion.FAIL, GifEmotion.SUPER, GifEmotion.WAIT)
    ),
    WON_WITH_REFUND( // Победа + возврат
        true,
        true, R.string.partial_return, listOf(GifEmotion.SUPER)
    ),
    LOSE_WITH_REFUND( // Проигрыш + возврат
        false,
        true, R.string.partial_return, listOf(GifEmotion.FAIL)
    ),
    UNKNOWN(
        false,
        false, R.string.poss_winnings, listOf(GifEmotion.WAIT)
    );


    /**
     * WON sets both selected and enabled, LOSE only selected, REFUND only enabled, and
     * NOT_CALCULATED neither.
     */
    fun applyForView(view: View) {
        view.isSelected = uiMaskSelected
        view.isEnabled = uiMaskEnabled
    }

    companion object {
        fun create(status: Int?, cashOutSum: String?): BetResult {
            return if (cashOutSum != null) {
                SOLD
            } else {
                when (status) {
                    0 -> NOT_CALCULATED
                    1 -> WON
                    2 -> LOSE
                    3 -> REFUND
                    4 -> WON_WITH_REFUND
                    5 -> LOSE_WITH_REFUND
                    else -> UNKNOWN
                }
            }
        }
    }
}
