package app.di2

import impl.LiveVideosLogStore
import app.mellavex.PlayerViewModel as MellaVexLogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MellaVexLogViewModelProvider : Function2<Scope, ParametersHolder, MellaVexLogViewModel>  {
    override fun invoke(scope: Scope, params: ParametersHolder): MellaVexLogViewModel {
        // A new view model is built on every call around the graph's LiveVideosLogStore.
        return MellaVexLogViewModel(
                scope.get<LiveVideosLogStore>()
            )
    }
}
