/*
 * A (View) -> Unit callback that ignores its view, reads the fragment's view model state and
 * navigates to the leader's events.
 */
package app.pelbevo

import android.view.View
import com.welteza.app.model.navCmd.BestExpressEventsNavCmd
import com.welteza.app.ui.dalvaZa.DalvaZaFragment

internal class LeaderClickHandler(
    private val fragment: DalvaZaFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        val viewModel = fragment.viewModel
        // A null leader makes the call do nothing; otherwise the state's timestamp and the
        // leader's number go into the command.
        viewModel.state.leader?.let { leader ->
            viewModel.navigate(BestExpressEventsNavCmd(viewModel.state.timestamp, leader.number))
        }
    }
}
