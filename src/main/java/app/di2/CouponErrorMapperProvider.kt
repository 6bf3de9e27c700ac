/*
 * Constructs a CouponErrorMapper around a delegate, an error report and the application, each
 * resolved from the Koin scope by the constructor's parameter types.
 */
package app.di2

import app.error2.CouponErrorMapper
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CouponErrorMapperProvider : Function2<Scope, ParametersHolder, CouponErrorMapper>  {
    override fun invoke(scope: Scope, params: ParametersHolder): CouponErrorMapper {
        return CouponErrorMapper(
            delegate = scope.get(),
            errorReport = scope.get(),
            application = scope.get(),
        )
    }
}
