package app.di2

import app.elvaLio.ElvaLioBundle
import app.elvaLio.ElvaLioViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import app.report.AppReportComposite
import app.repository.impl.CouponRepositoryImpl
import app.repository.impl.FavouriteMatchesRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.repository.impl.VideoStakesRepositoryImpl
import app.storage.BetSettingsStorage

object VideoStakesViewModel : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // There is only one parameter, the bundle; the repository definition gets its match id
        // and live flag from it.
        val (bundle: ElvaLioBundle) = params
        // ParameterListProvider hands the repository definition the match id first and the live
        // flag second, the order it reads them in.
        return ElvaLioViewModel(
            gameSettings = scope.get<BetSettingsStorage>(),
            userRepository = scope.get<UserRepositoryImpl>(),
            couponRepository = scope.get<CouponRepositoryImpl>(),
            favouriteMatchesRepository = scope.get<FavouriteMatchesRepositoryImpl>(),
            bundle = bundle,
            appReport = scope.get<AppReportComposite>(),
            videoStakesRepository = scope.get<VideoStakesRepositoryImpl>(parameters = ParameterListProvider(bundle)::invoke)
        )
    }
}
