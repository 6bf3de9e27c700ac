package app.di2

import com.welteza.app.model.TalleNixParameters
import com.welteza.app.model.TimeFilter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.ChampMatchesRepositoryImpl

object ChampMatchesRepositoryProvider : Function2<Scope, ParametersHolder, ChampMatchesRepositoryImpl>  {
    override fun invoke(scope: Scope, params: ParametersHolder): ChampMatchesRepositoryImpl {
        // Callers pass the TimeFilter first and the TalleNixParameters second. A wrong order
        // or a missing value fails here.
        val filter = params.component1<TimeFilter>()

        val parameters = params.component2<TalleNixParameters>()

        // The caller's values fill the third and fifth constructor slots.
        return ChampMatchesRepositoryImpl(
            userRepository = scope.get(),
            apiScope = scope.get(),
            timeFilter = filter,
            champMatchesMapper = scope.get(),
            talleNixParameters = parameters,
        )
    }
}
