package app.di2

import app.impl.EventsImpl
import app.impl.NavCmdPipelineImpl
import app.error2.NetworkErrorMapper2
import app.coupon.wager.FavouriteMatchesReducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.report.AppReportComposite
import app.repository.impl.FavouriteMatchesRepositoryImpl
import app.repository.impl.UserRepositoryImpl

internal object FavouriteMatchesRepositoryDefinition : Function2<Scope, ParametersHolder, FavouriteMatchesRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FavouriteMatchesRepositoryImpl {
        // All seven dependencies are resolved with get, so each one needs a registered definition.
        // Their lifetimes are set by their own definitions, and parameters passed here are
        // ignored.
        return FavouriteMatchesRepositoryImpl(
            apiScope = scope.get(),
            navCmdPipeline = scope.get<NavCmdPipelineImpl>(),
            errorMessageHandler = scope.get<NetworkErrorMapper2>(),
            appReport = scope.get<AppReportComposite>(),
            eventsSender = scope.get<EventsImpl>(),
            userRepository = scope.get<UserRepositoryImpl>(),
            favouriteMatchesMapper = scope.get<FavouriteMatchesReducer>(),
        )
    }
}
