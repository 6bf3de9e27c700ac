/*
 * Turns each timer tick into a "(m:ss)" label and writes it to both the component state and the
 * verification screen's time-left text.
 */
package app.signin

import com.welteza.app.ui.authorization.flows.message_sign_in.RealMessageSignInFlowComponent

import com.welteza.app.model.TimerDiff
import kotlinx.coroutines.flow.update
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class TimerTickAction(
    private val component: RealMessageSignInFlowComponent
) : Function1<TimerDiff, Unit> {
    override fun invoke(timerDiff: TimerDiff) {
        // Converts to whole seconds with the leftover milliseconds dropped; for example, 75,900 ms
        // gives 75 s.
        val leftTimeSeconds = timerDiff.leftTimeMs.toDuration(DurationUnit.MILLISECONDS).toLong(DurationUnit.SECONDS)

        val minutes = leftTimeSeconds / 60
        val seconds = leftTimeSeconds % 60
        // Seconds are zero-padded but minutes are not: 65 s gives (1:05), and 600 s gives (10:00).
        val secondsPretty = if (seconds < 10) "0$seconds" else "$seconds"
        val timeLeftText = "($minutes:$secondsPretty)"
        component.mutableState.update { it.copy(sendCodeTimeout = timeLeftText) }
        component.verificationChild?.enterCodeComponent?.updateTimeLeft(timeLeftText)
    }
}
