/*
 * Callback that converts a timer diff's seconds with toInt() and stores them in
 * notificationsLevel.
 */
package app.mivitec

import com.welteza.app.model.TimerDiff

internal class TimerDiffLambda(
    private val viewModel: BetSuccessViewModel,
) : Function1<TimerDiff, Unit> {

    override operator fun invoke(diff: TimerDiff) {
        viewModel.notificationsLevel.value = diff.diffSec.toInt()
    }
}
