package app.di2

import app.config.AppSettingsStore
import app.repository.impl.PromoCodeCollator
import parameter.ParametersHolder
import scope.Scope

/**
 * Builds PromoCodeCollator from the AppSettingsStore resolved from scope.
 */
object PromoCodeCollatorDefinition : (Scope, ParametersHolder) -> PromoCodeCollator {
    /**
     * Parameters are ignored, and AppSettingsStore must be resolvable from this scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PromoCodeCollator {
        return PromoCodeCollator(
            appSettings = scope.get<AppSettingsStore>()
        )
    }
}
