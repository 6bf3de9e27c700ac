package app.di2

import app.actions.AcCheckParamsProvider
import app.actions.BetRadarUrlResolver
import app.config.AppSettings
import app.config.AppSettingsStore
import app.error.ErrorMessageMapper
import app.error2.NetworkErrorMapper2
import kotlin.jvm.functions.Function2
import livematches.LiveMatchesBuilderImpl

object LiveMatchesBuilderDef : Function2<ca0.a_2, z90.a_2, Any> {
    override fun invoke(`$this$single`: ca0.a_2, it: z90.a_2): Any {
        // Arguments are positional. NetworkErrorMapper2 and AppSettingsStore are requested by
        // class and cast to their contracts. Either cast throws on mismatch.
        return LiveMatchesBuilderImpl(
            `$this$single`.b(null, BetRadarUrlResolver::class, null) as BetRadarUrlResolver,
            `$this$single`.b(null, NetworkErrorMapper2::class, null) as ErrorMessageMapper,
            `$this$single`.b(null, AppSettingsStore::class, null) as AppSettings,
            `$this$single`.b(null, AcCheckParamsProvider::class, null) as AcCheckParamsProvider
        )
    }
}
