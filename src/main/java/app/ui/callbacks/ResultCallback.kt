/*
 * Callback interface that hands a Bet.Event2 to whoever implements handleEvent.
 */
package app.ui.callbacks

import app.drive.Bet

interface ResultCallback {
    fun handleEvent(event: Bet.Event2)
}
