/*
 * Creates a new UserEditBundleMapper with no dependencies and ignores both the scope and any
 * passed parameters.
 */
package app.di2

import app.coupon.wager.UserEditBundleMapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object UserEditBundleMapperDef : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(`$this$single`: Scope, it: ParametersHolder): Any {
        return UserEditBundleMapper()
    }
}
