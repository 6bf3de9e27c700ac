/*
 * Provides a selected and an unselected chip model for each time filter. Each one is built once
 * per instance from a string resource through ChipModelFactory, and neither model of a pair is
 * linked to the other.
 */
package app.teltetix

import com.welteza.app.kz.R
import com.welteza.app.uiCore.widget.ChipModelFactory

class TimeFilterChips {

    /**
     * Both models in each pair use the same label resource and differ only in the factory method,
     * so the chosen one of the pair sets whether that filter appears selected.
     */
    val time3dSelected = ChipModelFactory.selected(R.string.filter_for_3d)
    val time3dUnselected = ChipModelFactory.unselected(R.string.filter_for_3d)

    val time2hSelected = ChipModelFactory.selected(R.string.filter_for_2h)
    val time2hUnselected = ChipModelFactory.unselected(R.string.filter_for_2h)

    val time6hSelected = ChipModelFactory.selected(R.string.filter_for_6h)
    val time6hUnselected = ChipModelFactory.unselected(R.string.filter_for_6h)

    val time12hSelected = ChipModelFactory.selected(R.string.filter_for_12h)
    val time12hUnselected = ChipModelFactory.unselected(R.string.filter_for_12h)

    val time24hSelected = ChipModelFactory.selected(R.string.filter_for_24h)
    val time24hUnselected = ChipModelFactory.unselected(R.string.filter_for_24h)

    val timeWeekSelected = ChipModelFactory.selected(R.string.filter_for_week)
    val timeWeekUnselected = ChipModelFactory.unselected(R.string.filter_for_week)

    val timeTodaySelected = ChipModelFactory.selected(R.string.filter_for_today)
    val timeTodayUnselected = ChipModelFactory.unselected(R.string.filter_for_today)
}
