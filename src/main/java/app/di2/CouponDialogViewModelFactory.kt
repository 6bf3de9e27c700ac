/*
 * Assembles a CouponViewModel for Koin. The only caller-supplied value is a CouponDialogBundle,
 * and every other constructor argument comes from the scope or the Android application. Arguments
 * are passed by position, so their order must match the constructor's parameter order.
 */
package app.di2

import app.config.AppSettingsStore
import app.error2.CouponErrorMapper
import app.impl.ActivityContextProvider
import app.impl.ActivityTracker
import app.impl.CoefficientsChangesCache
import app.impl.NavCmdPipelineImpl
import app.repository.impl.CouponRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.report.AppReportComposite
import app.storage.AppSettingsStorageImpl
import app.storage.BetSettingsStorage
import app.storage.ChangeableCoefficientStorage
import org.koin.core.scope.Scope
import coupon.CouponViewModel
import com.welteza.app.model.CouponDialogBundle
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder

object CouponDialogViewModelFactory : Function2<Scope, ParametersHolder, CouponViewModel> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CouponViewModel {
        // The bundle must be passed as parameter 0 when the view model is requested. A value of
        // another type fails the cast at this declaration.
        val (bundle: CouponDialogBundle) = parametersHolder
        // The third argument is an untyped get() resolved by the constructor's parameter type.
        // androidApplication() requires Koin to have been started with an Android context.
        return CouponViewModel(scope.get<BetSettingsStorage>(), scope.get<UserRepositoryImpl>(), scope.get(), scope.get<AppSettingsStore>(), scope.get<ActivityContextProvider>(), scope.get<ActivityTracker>(), scope.get<AppReportComposite>(), scope.get<AppSettingsStorageImpl>(), scope.androidApplication(), scope.get<ChangeableCoefficientStorage>(), scope.get<NavCmdPipelineImpl>(), scope.get<CouponRepositoryImpl>(), bundle, scope.get<CoefficientsChangesCache>(), scope.get<CouponErrorMapper>())
    }
}
