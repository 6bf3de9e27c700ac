/*
 * Mutable state of the leaders screen: the view model sets the date and the user's own leader
 * entry. The two interface values are recomputed on every read, so a posted instance always
 * reflects the latest setter calls and the current remote settings.
 */
package com.welteza.app.ui.dalvaZa

import com.welteza.app.model.BestExpressLeader
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.isFractionalCoefficients
import com.welteza.app.util.createDateTimeFormatter
import com.welteza.app.util.formatDate
import com.welteza.app.util.formatMoney
import java.text.DateFormat

class BestExpressViewStateImpl(
    private var currentDate: Long,
    private val olimpAppEnvironment: OlimpAppEnvironment
) : BestExpressViewState {
    /**
     * Null until a loaded list contains the user's own entry; also reset to null while a new date
     * loads.
     */
    private var mine: BestExpressLeader? = null

    override val dateText: String
        get() = formatDate(currentDate, sdf)

    fun mine(): BestExpressLeader? = mine

    override val leaderInfo: BestExpressViewState.LeaderInfo
        get() {
            val place = mine
            // Without an own place, the block is hidden and every text field is empty.
            return if (place == null) {
                BestExpressViewState.LeaderInfo.EMPTY
            } else {
                // Currency is read on each access, not stored.
                val currency = olimpAppEnvironment.remoteSettings().infoSettings.dalvaZaSettings.currency
                // hasPrize is false for an empty prize, and the coefficient text follows the
                // fractional-coefficients setting.
                BestExpressViewState.LeaderInfo(
                    prize = "${place.prize.formatMoney()} $currency",
                    number = place.number.toString(),
                    hasLeader = true,
                    coefficient = place.coefficient.getValue(olimpAppEnvironment.isFractionalCoefficients()),
                    hasPrize = place.prize.isNotEmpty()
                )
            }
        }

    fun currentDate(): Long = currentDate

    fun newCurrentDate(date: Long) {
        currentDate = date
    }

    fun newMine(place: BestExpressLeader?) {
        mine = place
    }

    companion object {
        /**
         * Two-digit day, abbreviated month name and four-digit year.
         */
        private const val DTF_PATTERN = "dd MMM yyyy"
    }

    /**
     * Declared after the companion, but still set during construction, before any dateValue call
     * can reach it.
     */
    private val sdf: DateFormat = createDateTimeFormatter(DTF_PATTERN)
}
