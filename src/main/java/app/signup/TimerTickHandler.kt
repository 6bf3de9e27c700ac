/*
 * Formats each timer tick's remaining time as "(m:ss)" and writes it to both the flow state and
 * the code-entry screen.
 */
package app.signup

import com.welteza.app.model.TimerDiff
import kotlinx.coroutines.flow.update
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class TimerTickHandler(
    private val component: RealSignUpFlowComponent
) : (TimerDiff) -> Unit {

    override fun invoke(timerDiff: TimerDiff) {
        // toLong truncates, so 1999 ms becomes 1 second.
        val leftTimeSeconds: Long = timerDiff.leftTimeMs.toDuration(DurationUnit.MILLISECONDS)
            .toLong(DurationUnit.SECONDS)
        val minutes: Long = leftTimeSeconds / 60
        // Seconds are zero-padded: 125 s gives minutes 2 and seconds "05", so the text is
        // "(2:05)".
        val seconds: String = (leftTimeSeconds % 60).let {
            if (it < 10) {
                "0$it"
            } else {
                it.toString()
            }
        }
        val timeLeft = "($minutes:$seconds)"

        component.mutableState.update { it.copy(sendCodeTimeOut = timeLeft) }

        component.enterCodeChild?.component?.updateTimeLeft(timeLeft)
    }
}
