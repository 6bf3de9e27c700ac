package app.di2

import app.error2.NetworkErrorMapper2
import app.timeline.CouponStakesBuilder
import org.koin.core.module.Module

fun Module.applicationTripleSingle() {
    single {
        // Created once. It receives the shared NetworkErrorMapper2 single and the application
        // context, so it holds no activity.
        CouponStakesBuilder(
            application = get(),
            languageSettings = get(),
            errorMessageHandler = get(),
            remoteSettingsGetter = get(),
        )
    }
}
