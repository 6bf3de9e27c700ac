package app.di2

import com.welteza.app.model.TalleNixParameters
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import app.repository.impl.ChampMatchesFilterStoreImpl

/**
 * Supplies the currently selected time filter together with the given parameters.
 */
fun timeFiltersProvider(
    parametersStore: ChampMatchesFilterStoreImpl,
    parameters: TalleNixParameters,
): () -> ParametersHolder = {
    parametersOf(
        parametersStore.getFilter().timeFilter,
        parameters
    )
}
