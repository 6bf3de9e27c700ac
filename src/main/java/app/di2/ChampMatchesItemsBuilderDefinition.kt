package app.di2

import app.tallenix.DefaultChampMatchesItemsBuilder
import app.config.AppSettingsStore
import app.error2.NetworkErrorMapper2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChampMatchesItemsBuilderDefinition : (Scope, ParametersHolder) -> DefaultChampMatchesItemsBuilder {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): DefaultChampMatchesItemsBuilder {
        // The first and last dependencies are inferred from the constructor. The middle two are
        // fetched by explicit type.
        return DefaultChampMatchesItemsBuilder(
            scope.get(),
            scope.get<NetworkErrorMapper2>(),
            scope.get<AppSettingsStore>(),
            scope.get(),
        )
    }
}
