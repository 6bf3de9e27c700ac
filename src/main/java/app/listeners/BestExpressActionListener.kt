package app.listeners

import app.drive.Sport

/**
 * Each action is delivered with the sport it was triggered for.
 */
interface BestExpressActionListener {
    fun onPrimaryAction(sport: Sport)
    fun onSecondaryAction(secondarySport: Sport)
}
