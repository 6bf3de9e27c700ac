/*
 * Creates a DeviceUUIDHolder bound to the running Android Application, which Koin supplies through
 * androidApplication().
 */
package app.di2

import com.welteza.app.model.DeviceUUIDHolder
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeviceUuidHolderDefinition : Function2<Scope, ParametersHolder, DeviceUUIDHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeviceUUIDHolder {
        // androidApplication() fails unless the Koin context was started with an Android context.
        return DeviceUUIDHolder(
            application = scope.androidApplication(),
        )
    }
}
