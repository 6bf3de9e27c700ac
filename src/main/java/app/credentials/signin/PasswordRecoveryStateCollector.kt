package app.credentials.signin

import com.welteza.app.remote.model.InfoSettings
import kotlinx.coroutines.flow.update

class PasswordRecoveryStateCollector(
    private val component: RealCredentialsSignInFlowComponent,
) {

    suspend fun collect(settings: InfoSettings) {
        val isPasswordRecoveryAvailable = settings.authSettings.composeSettings.isRecoveryEnabled

        // update retries the copy if the state changes meanwhile, so fields set elsewhere are
        // kept.
        component.state.update {
            it.copy(isPasswordRecoveryAvailable = isPasswordRecoveryAvailable)
        }
    }
}
