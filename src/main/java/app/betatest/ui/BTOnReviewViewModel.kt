package app.betatest.ui

import app.actions.LoadingStateHolder
import com.welteza.app.contracts.OfflineModeStorage
import app.domain.auth.BetaTestRepository
import com.welteza.app.error.ErrorMessageHandler
import com.welteza.mideRix.BetaTestViewModel

/**
 * Only forwards its arguments to BetaTestViewModel; its one screen-specific setting is a success
 * code length of 14.
 */
class BTOnReviewViewModel(
    showSuccess: Boolean,
    betaTestStorage: OfflineModeStorage,
    betaTestRepository: BetaTestRepository,
    globalBlockLoading: LoadingStateHolder,
    errorMessageHandler: ErrorMessageHandler
) : BetaTestViewModel(
    showSuccess = showSuccess,
    config = BetaTestViewModel.SuccessConfig(
        codeLength = 14
    ),
    globalBlockLoading = globalBlockLoading,
    betaTestStorage = betaTestStorage,
    betaTestRepository = betaTestRepository,
    errorMessageHandler = errorMessageHandler
)
