package app.di2

import app.elvaLio.ElvaLioBundle
import app.elvaLio.ElvaLioViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import app.report.AppReportComposite
import app.repository.impl.CouponRepositoryImpl
import app.repository.impl.QuareNixRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.repository.impl.VideoStakesRepositoryImpl
import app.storage.BetSettingsStorage

object VideoStakesViewModel : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // There is only one parameter, the bundle, and it is also forwarded to the repository
        // definition.
        val (bundle: ElvaLioBundle) = params
        // Through parametersOf the repository definition receives this same bundle as its first
        // parameter.
        return ElvaLioViewModel(
            gameSettings = scope.get<BetSettingsStorage>(),
            userRepository = scope.get<UserRepositoryImpl>(),
            couponRepository = scope.get<CouponRepositoryImpl>(),
            quareNixRepository = scope.get<QuareNixRepositoryImpl>(),
            bundle = bundle,
            appReport = scope.get<AppReportComposite>(),
            videoStakesRepository = scope.get<VideoStakesRepositoryImpl> { parametersOf(bundle) }
        )
    }
}
