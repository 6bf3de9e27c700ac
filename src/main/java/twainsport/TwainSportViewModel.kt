package twainsport

import app.callbacks3.UserEventListener
import app.common.util.isCancellation
import app.contracts.UiSettingsStore
import app.domain.auth.ConfigProviderType
import app.domain.auth.NameProvider
import app.domain.auth.UserSession
import app.error.ErrorMessageMapper
import app.webgame.WGViewModel
import app.webgame.WebGameContent
import com.welteza.app.model.OtherScreens
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The Twain Sport web game: its url comes from the web games repository and is checked against
 * the url restrictions before it is shown.
 */
class TwainSportViewModel(
    eventListener: UserEventListener,
    settingsStore: UiSettingsStore,
    userSession: UserSession,
    errorMessageMapper: ErrorMessageMapper,
    jsCheckRepository: ConfigProviderType,
    private val webGamesRepository: NameProvider,
) : WGViewModel(
    eventListener,
    settingsStore,
    OtherScreens.TWAIN_SPORT,
    errorMessageMapper,
    jsCheckRepository,
    userSession,
) {

    override fun createFlow(): Job = launch {
        showLoadingDelayed()
        try {
            val content = jsCheck(WebGameContent.Url(webGamesRepository.getTwainSportUrl()))
            showContent(content)
        } catch (e: Throwable) {
            // A newer flow cancelling this one is no error.
            if (!e.isCancellation()) {
                handleError(e)
            }
        }
    }
}
