package listeners

import app.drive.Sport

/**
 * Receives the sport of a tapped row in a sport list.
 */
interface SportClickListener {
    fun onSportClick(sport: Sport)
}
