/*
 * Copies the recovery flag from each settings value it receives into the component's shared state
 * and keeps the other state fields unchanged.
 */
package app.credentials.signin

import com.welteza.app.remote.model.InfoSettings
import kotlinx.coroutines.flow.update

internal class PasswordRecoveryStateCollector(
    private val component: RealCredentialsSignInFlowComponent,
) : suspend (InfoSettings) -> Unit {

    override suspend fun invoke(settings: InfoSettings) {
        val isPasswordRecoveryAvailable = settings.authSettings.composeSettings.isRecoveryEnabled

        // The update call re-runs this copy if the state changes concurrently.
        component.mutableState.update {
            it.copy(isPasswordRecoveryAvailable = isPasswordRecoveryAvailable)
        }
    }
}
