/*
 * Builds FastBetViewModel from seven scope bindings: the logger, the report, the bet settings
 * storage, the user and coupon repositories, the navigation command pipeline and the coupon error
 * mapper. It takes no injection parameters.
 */
package app.di2

import app.error2.CouponErrorMapper
import app.impl.LoggerImpl
import app.impl.NavCmdPipelineImpl
import app.repository.impl.CouponRepositoryImpl
import app.repository.impl.FastBetViewModel
import app.repository.impl.UserRepositoryImpl
import app.report.AppReportComposite
import app.storage.BetSettingsStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SingleSevenDependencyDefinition : Function2<Scope, ParametersHolder, FastBetViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FastBetViewModel {
        // errorMessageHandler gets the coupon-specific CouponErrorMapper, unlike the definitions
        // here that pass NetworkErrorMapper2.
        return FastBetViewModel(
            logger = scope.get<LoggerImpl>(),
            appReport = scope.get<AppReportComposite>(),
            gameSettings = scope.get<BetSettingsStorage>(),
            userRepository = scope.get<UserRepositoryImpl>(),
            navCmdPipeline = scope.get<NavCmdPipelineImpl>(),
            couponRepository = scope.get<CouponRepositoryImpl>(),
            errorMessageHandler = scope.get<CouponErrorMapper>(),
        )
    }
}
