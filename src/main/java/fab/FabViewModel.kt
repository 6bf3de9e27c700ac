/*
 * Holds the FAB inputs as state flows and merges them into LiveData for the controller. The
 * navigator's model and the bonus repository's flow are the two possible content sources. Enabled,
 * expanded and overlay flags are set from outside.
 */
package fab

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.callbacks3.UserEventListener
import app.domain.auth.BonusController
import app.repository.impl.BonusRepositoryImpl
import app.ui.base3.BaseViewModel
import com.welteza.app.model.FabModel
import com.welteza.app.model.Screen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.stateIn

class FabViewModel(
    appReport: UserEventListener,
    newBonusesRepository: BonusRepositoryImpl,
    navigator: FabNavigator?,
) : BaseViewModel() {

    var screen: Screen? = null

    val appReport: UserEventListener = appReport

    val newBonusesRepository: BonusController = newBonusesRepository

    val navigator = navigator

    val enabledState = MutableStateFlow(false)

    val expandedState = MutableStateFlow(false)

    val overlayState = MutableStateFlow(false)

    /**
     * Without a navigator this stays null, so uiState stays false and only the bonus flow can show
     * the FAB.
     */
    val fabModelState: StateFlow<FabModel?> = navigator?.getFabModelState() ?: MutableStateFlow(null)

    /**
     * Eager sharing starts collecting at once, so uiState.value is current before any click reads
     * it.
     */
    val uiState = PresenceFlow(fabModelState)
        .stateIn(this, SharingStarted.Eagerly, false)

    /**
     * The array order must match the indexes CombinedFabFlow casts. A timeout of 0 stops the
     * upstream as soon as the LiveData loses its last active observer.
     */
    val viewState: LiveData<FabViewState> = CombinedFabFlow(
        arrayOf(
            fabModelState,
            enabledState,
            // blocked flag, never changed
            MutableStateFlow(false),
            FabModelFlow(newBonusesRepository.combinedFlow),
            expandedState,
            overlayState,
        )
    ).asLiveData(coroutineContext, 0L)

    init {
        uiState.launchIn(this)
    }

}
