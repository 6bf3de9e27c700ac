/*
 * Registers one CouponStakesBuilder whose application, language settings, remote settings and
 * error handler are resolved by type; the handler is the NetworkErrorMapper2 singleton from
 * applicationDependencySingle.
 */
package app.di2

import app.config.AppSettingsStore
import app.error2.NetworkErrorMapper2
import app.storage.LanguageSettingsStorage
import app.timeline.CouponStakesBuilder
import org.koin.core.module.Module

fun Module.applicationTripleSingle() {
    single {
        CouponStakesBuilder(
            application = get(),
            languageSettings = get<LanguageSettingsStorage>(),
            errorMessageHandler = get<NetworkErrorMapper2>(),
            remoteSettingsGetter = get<AppSettingsStore>(),
        )
    }
}
