/*
 * Refreshes the user's info once, when the view model is created. If the refresh succeeds, the
 * signed-in user's identification order status is set to IN_QUEUE locally, unless it already has
 * that status. A failed refresh leaves the user unchanged.
 */
package com.welteza.app.ui.identificationFlow.identificationNative

import app.drive.CreationStatus
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.repository.UserRefresher
import com.welteza.app.uiCore.BaseViewModel
import kotlinx.coroutines.launch

class IdentificationNativeOrderSentViewModel(
    olimpAppEnvironment: OlimpAppEnvironment,
    userRefresher: UserRefresher
) : BaseViewModel() {

    init {
        launch {
            // runCatching turns any exception from the refresh into a failure result, so the
            // status update is simply skipped.
            runCatching {
                userRefresher.refreshUserInfoSync()
            }.onSuccess {
                // After a successful refresh the order is marked as queued locally
                olimpAppEnvironment.user()?.also { user ->
                    if (!user.isIdentificationOrderStatusInQueue()) {
                        // Logs in again with a copy of the user in which only
                        // identificationOrderStatus differs.
                        olimpAppEnvironment.logIn(
                            user.copy(
                                info = user.info.copy(identificationOrderStatus = CreationStatus.IN_QUEUE)
                            )
                        )
                    }
                }
            }
        }
    }
}
