/*
 * Backs the appearance settings screen. It merges theme, match card type, navigation style and two
 * toggle-store values into one view state. It stores match card type changes and sends a
 * settings-change event for each one. The listeners in this package reach it through the
 * fragment's viewModel and use its store and reporter fields directly.
 */
package app.appearance

import androidx.lifecycle.asLiveData
import app.analytics.events.SettingsChangeEvent
import app.callbacks3.UserEventListener
import app.contracts.UiSettingsStore
import app.domain.auth.SettingsToggleStore
import app.domain.auth.getEnabledFlow
import app.domain.auth.getStateFlow
import com.welteza.app.model.Screen
import com.welteza.app.model.SettingsHelper
import com.welteza.app.model.UIMatchCardType
import app.ui.base3.BaseViewModel
import kotlinx.coroutines.flow.combine
import viewstate.ViewStateMapper

class AppearanceViewModel(
    val appReport: UserEventListener,
    internal val uiSettings: UiSettingsStore,
    val newYearRepository: SettingsToggleStore,
) :
    BaseViewModel() {

    // state

    private val viewStateMapper = ViewStateMapper()

    /**
     * A change in any of the five flows re-runs the mapper with the latest value of each, and
     * nothing is emitted until every flow has emitted once. The 0L timeout stops collection as
     * soon as the LiveData has no active observers.
     */
    val viewState = combine(
        uiSettings.themeFlow,
        uiSettings.matchCardTypeFlow,
        uiSettings.navigationStyleFlow,
        newYearRepository.getStateFlow(),
        newYearRepository.getEnabledFlow()
    ) { theme, matchCardType, navigationStyle, newYearBanner, newYearToggle ->
        with(viewStateMapper) {
            theme.buildViewState(matchCardType, navigationStyle, newYearBanner, newYearToggle)
        }
    }.asLiveData(coroutineContext, 0L)

    fun setMatchCardType(uiMatchCardType: UIMatchCardType) {

        // Choosing the type that is already stored returns here, so no event is sent and nothing
        // is written.
        if (uiSettings.getMatchCardType() == uiMatchCardType) return

        val settingsChangeEvent = SettingsChangeEvent(
            model = SettingsHelper.getSettingModel(uiMatchCardType),
            fromScreen = appearanceScreen,
            screen = appearanceScreen
        )
        // The event is sent before the setting is stored; the change stays on this screen.
        appReport.onEvent(settingsChangeEvent)

        uiSettings.setMatchCardType(uiMatchCardType)
    }

    companion object {
        val appearanceScreen = Screen.APPEARANCE_SETTINGS
    }

}
