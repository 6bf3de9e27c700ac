package lansavo

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.domain.auth.StakeScreen
import app.repository.impl.FastBetStateFunction
import app.ui.base3.BaseViewModel
import com.welteza.app.model.navCmd.NavCmd
import kotlinx.coroutines.flow.map

/**
 * The fast-bet popup's view model: the screen state of the running fast bet, and the popup's
 * taps and dismissals passed back to it.
 */
class FastBetViewModel(private val stakeScreen: StakeScreen) : BaseViewModel() {

    private val stateFunction = FastBetStateFunction()

    val state: LiveData<FastBetUiState> = stakeScreen.stateFlow
        .map { (fastBetState, source) -> stateFunction(fastBetState, source) }
        .asLiveData(coroutineContext, 0L)

    /** A tap on an error runs the error's command. */
    fun onTap(navCmd: NavCmd?) {
        navCmd?.let { stakeScreen.navigate(it) }
    }

    fun onDismissed() = stakeScreen.dismiss()
}
