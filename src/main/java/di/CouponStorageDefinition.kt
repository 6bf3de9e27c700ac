/*
 * Supplies a CouponStorageImpl built with no arguments, constructing a new one on each invoke
 * call.
 */
package di

import app.storage.CouponStorageImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object CouponStorageDefinition : (Scope, ParametersHolder) -> CouponStorageImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): CouponStorageImpl {
        return CouponStorageImpl()
    }
}
