/*
 * Creates an SbaInfoMapper around the app settings store resolved from the Koin scope.
 */
package app.di2

import app.config.AppSettingsStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.coupon.wager.SbaInfoMapper

val SBA_INFO_MAPPER_FACTORY: Scope.(ParametersHolder) -> Any = {
    SbaInfoMapper(
        get<AppSettingsStore>(),
    )
}
