/*
 * Koin definition that builds a PromoCodeCollator, passing the AppSettingsStore resolved from the
 * calling scope as appSettings; parameters are ignored.
 */
package app.di2

import app.config.AppSettingsStore
import app.repository.impl.PromoCodeCollator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PromoCodeCollatorDefinition : (Scope, ParametersHolder) -> PromoCodeCollator {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PromoCodeCollator {
        return PromoCodeCollator(
            appSettings = scope.get<AppSettingsStore>()
        )
    }
}
