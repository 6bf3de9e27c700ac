/*
 * A change is either a bonus coefficient or a real bet event.
 */
package app.mapping

import app.drive.Bet
import app.drive.Coefficient

sealed class ChangeEvent {
    data class Bonus(val coefficient: Coefficient) : ChangeEvent()
    data class RealEvent(val event: Bet.Event2) : ChangeEvent()
}
