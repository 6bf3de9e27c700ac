package app.di2

import app.tallenix.DefaultTalleNixItemsBuilder
import app.config.AppSettingsStore
import app.error2.NetworkErrorMapper2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TalleNixItemsBuilderDefinition : (Scope, ParametersHolder) -> DefaultTalleNixItemsBuilder {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): DefaultTalleNixItemsBuilder {
        // The first and last dependencies are inferred from the constructor. The middle two are
        // fetched by explicit type.
        return DefaultTalleNixItemsBuilder(
            scope.get(),
            scope.get<NetworkErrorMapper2>(),
            scope.get<AppSettingsStore>(),
            scope.get(),
        )
    }
}
