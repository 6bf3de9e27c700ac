/*
 * Combines the observed user with the remote beta-test settings into a ViewState, published as
 * LiveData for the subscribed beta-test screen. The view model also keeps the settings source
 * public so click handlers can read the current link URLs.
 */
package app.betatest.subscribed2

import app.actions.LoadingStateHolder
import app.config.AppSettings
import app.contracts.OfflineModeStore
import app.domain.auth.BetaTestRepository
import app.domain.auth.UserSession
import app.error.ErrorMessageMapper
import app.mappers.StateMapper
import mideRix.BetaTestViewModel
import com.welteza.app.kz.R
import com.welteza.app.model.textWrapper.toTextWrapper
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.combine

class BetaTestSubscribed2ViewModel(
    isDebugMode: Boolean,
    userRepository: UserSession,
    betaTestStorage: OfflineModeStore,
    betaTestRepository: BetaTestRepository,
    globalBlockLoading: LoadingStateHolder,
    errorMessageHandler: ErrorMessageMapper,
    val remoteSettingsGetter: AppSettings
) : BetaTestViewModel(
    isDebugMode,
    BetaTestViewModel.SuccessConfig(
        mask = 11
    ),
    globalBlockLoading,
    betaTestStorage,
    betaTestRepository,
    errorMessageHandler
) {
    val stateMapper = StateMapper()

    /**
     * combine emits only after both flows have produced a value, then again whenever either one
     * changes; the zero timeout stops collection as soon as no observer is active.
     */
    val viewState: LiveData<ViewState> = combine(
        userRepository.observeUser(),
        remoteSettingsGetter.betaTest,
    ) { user, betaTestSettings ->
        ViewState(
            // "First M." when both are set, else whichever of first/middle is set, else the last name
            nameTW = user?.let {
                // Each part is trimmed first, so a value made only of whitespace counts as unset.
                val firstName = it.info.name.trim()
                val lastName = it.info.secondName.trim()
                val middleName = it.info.pelbeNex.patronymic.trim()

                // For example, name "Anna" with patronymic "Petrovna" gives "Anna P."; if all
                // three parts are blank, the empty last name is still returned, so the login text
                // appears only for a null user.
                when {
                    firstName.isNotBlank() && middleName.isNotBlank() -> "$firstName ${middleName.first()}."
                    firstName.isBlank() && middleName.isNotBlank() -> middleName
                    firstName.isNotBlank() && middleName.isBlank() -> firstName
                    else -> lastName
                }
            }?.toTextWrapper() ?: R.string.login.toTextWrapper(),
            hasContactDevelopers = betaTestSettings.contactDevelopersUrl?.takeIf { it.isNotBlank() } != null,
            hasSubscribeToUpdates = betaTestSettings.subscribeToUpdatesUrl?.takeIf { it.isNotBlank() } != null
        )
    }.asLiveData(viewModelScope.coroutineContext, 0L)
}
