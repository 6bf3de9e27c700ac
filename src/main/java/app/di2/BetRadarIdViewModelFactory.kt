package app.di2

import app.ellabex.BetRadarIdViewModel
import app.impl.NavCmdPipelineImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BetRadarIdViewModelFactory: (Scope, ParametersHolder) -> BetRadarIdViewModel {
    /**
     * The caller must pass the first injection parameter, and androidApplication() requires
     * androidContext set at Koin start.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = BetRadarIdViewModel(
        application = scope.get(),
        inputModels = scope.get(),
        navCmdPipeline = scope.get<NavCmdPipelineImpl>(),
    )
}
