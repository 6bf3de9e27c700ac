package app.betatest.ui

import app.actions.LoadingStateHolder
import app.contracts.OfflineModeStore
import app.domain.auth.BetaTestRepository
import app.error.ErrorMessageMapper
import mideRix.BetaTestViewModel

/**
 * Only forwards its arguments to BetaTestViewModel; its one screen-specific setting is the success
 * mask 14 (every status but on-review navigates).
 */
class BTOnReviewViewModel(
    showSuccess: Boolean,
    betaTestStorage: OfflineModeStore,
    betaTestRepository: BetaTestRepository,
    globalBlockLoading: LoadingStateHolder,
    errorMessageHandler: ErrorMessageMapper
) : BetaTestViewModel(
    markTester = showSuccess,
    successConfig = BetaTestViewModel.SuccessConfig(
        mask = 14
    ),
    globalBlockLoading = globalBlockLoading,
    betaTestStorage = betaTestStorage,
    betaTestRepository = betaTestRepository,
    errorMessageHandler = errorMessageHandler
)
