/*
 * Wraps the shared beta-test view model with a fixed success config and, on creation and on
 * clearing, switches offline mode on when the repository's current state is Success with a status
 * of ordinal 1.
 */
package app.betatest

import app.actions.LoadingStateHolder
import app.contracts.OfflineModeStore
import app.domain.auth.BetaTestRepository
import app.error.ErrorMessageMapper
import mideRix.BetaTestViewModel as BaseBetaTestViewModel
import com.welteza.app.model.BetaTesterState

class BetaTestViewModel(
    isBetaTester: Boolean,
    private val betaTestStorage: OfflineModeStore,
    betaTestRepository: BetaTestRepository,
    globalBlockLoading: LoadingStateHolder,
    errorMessageHandler: ErrorMessageMapper
) : BaseBetaTestViewModel(
    markTester = isBetaTester,
    successConfig = BaseBetaTestViewModel.SuccessConfig(13),
    globalBlockLoading = globalBlockLoading,
    betaTestStorage = betaTestStorage,
    betaTestRepository = betaTestRepository,
    errorMessageHandler = errorMessageHandler
) {

    init {
       applyAccessStatus()
    }

    override fun onCleared() {
        super.onCleared()
        // Runs after the base cleanup, so a Success that arrived after init still sets offline
        // mode.
        applyAccessStatus()
    }

    fun applyAccessStatus() {
        // Reads only the current value; other states leave offline mode untouched, and nothing
        // here ever sets it back to false.
        when (val state = betaTestRepository.getState().value) {
            is BetaTesterState.Error,
            is BetaTesterState.Loading,
            is BetaTesterState.Unauthorized -> {
                // no-op
            }
            is BetaTesterState.Success -> {
                if (state.status.ordinal == 1) {
                    betaTestStorage.setOfflineMode(true)
                }
            }
        }
    }
}
