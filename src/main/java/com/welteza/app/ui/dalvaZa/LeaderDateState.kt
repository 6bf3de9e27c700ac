/*
 * Holds the screen's current timestamp and optional leader, and turns them into display text for
 * the view model's selection state. Both values are mutable, and each getter recomputes its text
 * on every read.
 */
package com.welteza.app.ui.dalvaZa

import com.welteza.app.model.BestExpressLeader
import com.welteza.app.model.Global
import com.welteza.app.model.betCurrency
import com.welteza.app.model.uiValue
import java.text.SimpleDateFormat
import app.common.util.appendCurrencySymbol
import app.common.util.createLocalDateFormat
import app.common.util.formatStringAmount
import app.common.util.formatTimestamp

internal class LeaderDateState(var timestamp: Long) : BestExpressViewState {

    /**
     * A null leader yields LeaderInfo.EMPTY. hasPrize is true only when the prize string is
     * non-empty.
     */
    override val leaderInfo: BestExpressViewState.LeaderInfo
        get() = leader?.let {
            BestExpressViewState.LeaderInfo(
                prize = it.prize.formatStringAmount().appendCurrencySymbol(Global.user.betCurrency),
                number = it.number.toString(),
                hasLeader = true,
                coefficient = it.coefficient.uiValue,
                hasPrize = it.prize.isNotEmpty()
            )
        } ?: BestExpressViewState.LeaderInfo.EMPTY

    override val dateText: String
        get() = timestamp.formatTimestamp(dateFormat)
    /**
     * Formats as day, short month and year, for example "05 Mar 2024", in the local locale.
     */
    val dateFormat: SimpleDateFormat = "dd MMM yyyy".createLocalDateFormat()
    /**
     * Null until a leader is assigned, which keeps leaderInfo empty.
     */
    var leader: BestExpressLeader? = null
}
