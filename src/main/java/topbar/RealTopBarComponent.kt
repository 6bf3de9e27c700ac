/*
 * Keeps the top bar's state in a SnapshotState and turns its clicks into navigation. Support and
 * secret-screen clicks send a NavigationEvent from a coroutine on the component scope, and the
 * navigation icon calls the supplied lambda. updateScreenState replaces the title and the back
 * flag.
 */
package topbar

import app.navigation.NavigationEvent
import app.ui.base2.BaseComponent
import com.welteza.app.model.KoinHelper
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import state.SnapshotState
import state.update

class RealTopBarComponent(
    componentContext: ComponentContext,
    screenName: Int?,
    private val performNavigation: () -> Unit,
) : BaseComponent(componentContext),
    TopBarComponent {
    private val navigationComponent = KoinHelper.navigationComponent

    /**
     * Starts with the given title id, an empty special name and no back navigation, and only
     * updateScreenState changes it afterwards.
     */
    private val mutableState =
        SnapshotState(TopBarComponentState(
            screenName = screenName,
            specialScreenName = "",
            isBackNavigationAvailable = false
        ))

    override val state = mutableState

    override fun onSupportIconClick() {
        scope.launch { navigationComponent.sendEvent(NavigationEvent.OpenSupport) }
    }

    override fun onNavigationIconClick() {
        performNavigation()
    }

    override fun onOpenSecretScreen() {
        scope.launch { navigationComponent.sendEvent(NavigationEvent.OpenSecretScreen) }
    }

    fun updateScreenState(
        screenName: Int,
        isBackNavigationAvailable: Boolean,
    ) {
        // Copies the current state, so specialScreenName keeps its value while the title and back
        // flag are replaced.
        mutableState.update {
            val specialScreenName = it.specialScreenName

            it.copy(
                screenName = screenName,
                specialScreenName = specialScreenName,
                isBackNavigationAvailable = isBackNavigationAvailable,
            )
        }
    }
}
