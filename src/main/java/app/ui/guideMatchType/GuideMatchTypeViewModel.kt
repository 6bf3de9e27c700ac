/*
 * Turns the settings store's match card type into UI state and records changes to it. The store's
 * card-type flow is wrapped in MatchTypeStateFlow, mapped through cardTypeHolder and exposed as
 * LiveData. setMatchCardType reports a SettingsChangeEvent and then writes the new type.
 */
package app.ui.guideMatchType

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.analytics.events.SettingsChangeEvent
import app.callbacks3.UserEventListener
import app.contracts.UiSettingsStore
import com.welteza.app.mappers.MatchTypeStateMapper
import com.welteza.app.model.Screen
import com.welteza.app.model.SettingsHelper
import com.welteza.app.model.UIMatchCardType
import app.ui.base3.BaseViewModel

class GuideMatchTypeViewModel(
    private val fromScreen: Screen,
    private val appReport: UserEventListener,
    private val uiSettings: UiSettingsStore,
) : BaseViewModel() {

    val cardTypeHolder = MatchTypeStateMapper()

    /**
     * Collection starts only when the LiveData is observed, and each emitted type is mapped by
     * cardTypeHolder.
     */
    val state: LiveData<MatchTypeState> = MatchTypeStateFlow(uiSettings.matchCardTypeFlow, this)
        .asLiveData()

    fun setMatchCardType(uiMatchCardType: UIMatchCardType) {
        // Choosing the type that is already stored does nothing, so no duplicate event is sent.
        if (uiSettings.getMatchCardType() == uiMatchCardType) return

        val event = SettingsChangeEvent(
            SettingsHelper.getSettingModel(uiMatchCardType),
            Screen.GUIDE_MATCH_TYPE,
            fromScreen,
        )

        appReport.onEvent(event)
        uiSettings.setMatchCardType(uiMatchCardType)
    }
}
