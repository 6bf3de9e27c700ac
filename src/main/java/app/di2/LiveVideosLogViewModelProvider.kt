package app.di2

import impl.LiveVideosLogStore
import app.mellavex.PlayerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LiveVideosLogViewModelProvider : Function2<Scope, ParametersHolder, PlayerViewModel>  {
    override fun invoke(scope: Scope, params: ParametersHolder): PlayerViewModel {
        // A new view model is built on every call around the graph's LiveVideosLogStore.
        return PlayerViewModel(
                scope.get<LiveVideosLogStore>()
            )
    }
}
