package app.di2

import impl.LiveVideosLogStore
import app.mellavex.PlayerViewModel as LiveVideosLogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LiveVideosLogViewModelProvider : Function2<Scope, ParametersHolder, LiveVideosLogViewModel>  {
    override fun invoke(scope: Scope, params: ParametersHolder): LiveVideosLogViewModel {
        // A new view model is built on every call around the graph's LiveVideosLogStore.
        return LiveVideosLogViewModel(
                scope.get<LiveVideosLogStore>()
            )
    }
}
