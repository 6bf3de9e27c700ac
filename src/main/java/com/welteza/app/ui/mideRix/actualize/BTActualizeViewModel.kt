/*
 * Turns the base class's beta tester state callbacks into the three screen states that the
 * fragment shows. The constructor forwards its dependencies and passes isAuthorized as markTester
 * together with SuccessConfig(15).
 */
package com.welteza.app.ui.mideRix.actualize

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import mideRix.BetaTestViewModel
import com.welteza.app.model.BetaTesterState
import app.error.ErrorMessageMapper
import app.actions.LoadingStateHolder
import app.domain.auth.BetaTestRepository
import app.contracts.OfflineModeStore
import app.common.util.buildErrorDialog

class BTActualizeViewModel(
    isAuthorized: Boolean,
    betaTestStorage: OfflineModeStore,
    betaTestRepository: BetaTestRepository,
    globalBlockLoading: LoadingStateHolder,
    errorMessageHandler: ErrorMessageMapper
) : BetaTestViewModel(
    markTester = isAuthorized,
    successConfig = BetaTestViewModel.SuccessConfig(15),
    globalBlockLoading = globalBlockLoading,
    betaTestStorage = betaTestStorage,
    betaTestRepository = betaTestRepository,
    errorMessageHandler = errorMessageHandler
) {

    /**
     * Starts as Loading, so the first observer sees the progress bar before any callback has run.
     */
    private val stateLiveData = MutableLiveData<BTActualizeViewState>(BTActualizeViewState.Loading)
    val state: LiveData<BTActualizeViewState> = stateLiveData

    override fun onError(betaTesterState: BetaTesterState.Error) {
        // postValue lets callbacks run on any thread. If several posts happen before the main
        // thread runs, only the last one is delivered.
        stateLiveData.postValue(BTActualizeViewState.Error(
            viewState = buildErrorDialog(4100, betaTesterState.throwable, errorMessageHandler)
        ))
    }

    override fun onLoading(betaTesterState: BetaTesterState.Loading) {
        stateLiveData.postValue(BTActualizeViewState.Loading)
    }

    override fun onUnauthorized(betaTesterState: BetaTesterState.Unauthorized) {
        stateLiveData.postValue(BTActualizeViewState.Unauthorized)
    }
}
