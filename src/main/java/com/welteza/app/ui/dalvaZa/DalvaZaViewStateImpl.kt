package com.welteza.app.ui.dalvaZa

import com.welteza.app.model.DalvaZaLeader
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.util.createDateTimeFormatter
import com.welteza.app.util.formatDate
import com.welteza.app.util.formatMoney
import java.text.DateFormat

class DalvaZaViewStateImpl(
    private var currentDate: Long,
    private val olimpAppEnvironment: OlimpAppEnvironment
) : DalvaZaViewState {
    private var mine: DalvaZaLeader? = null

    override fun dateValue(): String {
        return formatDate(currentDate, sdf)
    }

    fun mine(): DalvaZaLeader? = mine

    override fun myPlaceActionViewState(): DalvaZaViewState.MyPlaceActionViewState {
        val place = mine
        // Without an own place, the block is hidden and every text field is empty.
        return if (place == null) {
            DalvaZaViewState.MyPlaceActionViewState(false, "", "", "", false)
        } else {
            DalvaZaViewState.MyPlaceActionViewState(
                visible = true,
                number = place.number.toString(),
                coefficient = place.coefficientValue.getValue(olimpAppEnvironment),
                prize = "${place.prize.formatMoney()} ${place.currency}",
                prizeVisible = place.prize.isNotEmpty()
            )
        }
    }

    fun currentDate(): Long = currentDate

    fun newCurrentDate(date: Long) {
        currentDate = date
    }

    fun newMine(place: DalvaZaLeader?) {
        mine = place
    }

    companion object {
        private const val DTF_PATTERN = "dd MMM yyyy"
    }

    /**
     * Declared after the companion, but still set during construction, before any dateValue call
     * can reach it.
     */
    private val sdf: DateFormat = createDateTimeFormatter(DTF_PATTERN)
}
