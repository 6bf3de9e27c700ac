/*
 * Receives a Match as an event through one callback.
 */
package app.ui.callbacks2

import app.drive.Match

interface ScreenEventListener {
    fun onEvent(event: Match)
}
