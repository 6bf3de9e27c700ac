package app.di2

import app.error2.CouponErrorMapper
import errors.DeviceHelper
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import strings.StringsRepository

object CouponErrorMapperProvider : Function2<Scope, ParametersHolder, CouponErrorMapper>  {
    override fun invoke(scope: Scope, params: ParametersHolder): CouponErrorMapper {
        // androidApplication needs androidContext to have been set at Koin startup, or resolving
        // this mapper throws.
        return CouponErrorMapper(
                scope.get<DeviceHelper>(),
                scope.get<StringsRepository>(),
                scope.androidApplication()
            )
    }
}
