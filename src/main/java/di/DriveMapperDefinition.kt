/*
 * Supplies a DriveMapper built with no arguments, constructing a new one on each invoke call.
 */
package di

import app.coupon.wager.DriveMapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object DriveMapperDefinition : (Scope, ParametersHolder) -> DriveMapper {
    override fun invoke(scope: Scope, params: ParametersHolder): DriveMapper {
        return DriveMapper()
    }
}
