/*
 * Builds a MatchViewModel for Koin from the MatchScreenBundle the caller passes and fifteen other
 * values taken from the container. Each dependency is looked up by its implementation class with
 * no qualifier, then cast to the contract type the constructor expects. The bundle also reaches
 * MatchRepositoryImpl and TeamsLogoRepositoryImpl: MatchScreenParamsDefinition and
 * MatchScreenParamsCopyDefinition wrap it, and the wrapped values are passed as the parameters of
 * those two lookups. The result is typed Any, so the type this definition serves is set where it
 * is registered.
 */
package app.di2

import app.actions.AcCheckParamsProvider
import app.actions.BetRadarUrlResolver
import app.actions.DefaultShareNavProvider
import app.actions.LoadingStateHolder
import app.actions.ShareNavProvider
import app.callbacks3.UserEventListener
import app.config.AppSettings
import app.config.AppSettingsStore
import app.contracts.UiSettingsStore
import app.domain.auth.FavouritesRepository
import app.domain.auth.IdsRepository
import app.domain.auth.MatchChangeListener
import app.domain.auth.MatchRepository
import app.domain.auth.UserSession
import app.error.ErrorMessageMapper
import app.error2.NetworkErrorMapper2
import app.repository.impl.FavouriteMatchesRepositoryImpl
import com.welteza.app.repository.impl.IdsRepositoryImpl
import app.repository.impl.MatchRepositoryImpl
import com.welteza.app.repository.impl.TeamsLogoRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.report.AppReportComposite
import app.storage.AppSettingsStorageImpl
import app.timeline.MatchTabsMapper
import app.timeline.MatchTabsMapperImpl
import com.welteza.app.model.MatchScreenBundle
import com.welteza.app.ui.welnoRix.MatchViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication

/**
 * Builds a MatchViewModel from sixteen positional arguments, so their order here must follow the
 * MatchViewModel constructor exactly.
 */
object MatchViewModelDef : Function2<Scope, ParametersHolder, Any> {
    /**
     * Kotlin evaluates arguments left to right, so lookups run in the listed order. The first
     * missing definition or failed cast throws, and the lookups after it are never made.
     * androidApplication() needs Koin started with an Android context. Only index 0 of the
     * parameters is read, and any further values are ignored. If either repository that receives
     * the bundle is registered as a single, Koin builds it only once, so the bundle from a later
     * screen would not reach it.
     */
    override fun invoke(
        `$this$viewModel`: Scope,
        it: ParametersHolder,
    ): Any {
        // Index 0 must hold a non-null MatchScreenBundle, or this cast throws before any other
        // dependency is requested.
        val bundle = it.elementAt(0, MatchScreenBundle::class) as MatchScreenBundle
        // The same bundle goes in directly and is also wrapped for MatchRepositoryImpl and
        // TeamsLogoRepositoryImpl, so all three receive one screen's parameters. Each
        // implementation-class result is cast to its contract and throws on mismatch.
        return MatchViewModel(
            `$this$viewModel`.get<Any>(AppSettingsStorageImpl::class, null, null) as UiSettingsStore,
            `$this$viewModel`.androidApplication(),
            `$this$viewModel`.get<Any>(MatchTabsMapperImpl::class, null, null) as MatchTabsMapper,
            `$this$viewModel`.get<Any>(AppSettingsStore::class, null, null) as AppSettings,
            `$this$viewModel`.get<Any>(AcCheckParamsProvider::class, null, null) as AcCheckParamsProvider,
            `$this$viewModel`.get<Any>(FavouriteMatchesRepositoryImpl::class, null, null) as FavouritesRepository,
            `$this$viewModel`.get<Any>(MatchRepositoryImpl::class, null, MatchScreenParamsDefinition(bundle)) as MatchRepository,
            `$this$viewModel`.get<Any>(AppReportComposite::class, null, null) as UserEventListener,
            `$this$viewModel`.get<Any>(IdsRepositoryImpl::class, null, null) as IdsRepository,
            `$this$viewModel`.get<Any>(UserRepositoryImpl::class, null, null) as UserSession,
            bundle,
            `$this$viewModel`.get<Any>(BetRadarUrlResolver::class, null, null) as BetRadarUrlResolver,
            `$this$viewModel`.get<Any>(LoadingStateHolder::class, null, null) as LoadingStateHolder,
            `$this$viewModel`.get<Any>(DefaultShareNavProvider::class, null, null) as ShareNavProvider,
            `$this$viewModel`.get<Any>(NetworkErrorMapper2::class, null, null) as ErrorMessageMapper,
            `$this$viewModel`.get<Any>(TeamsLogoRepositoryImpl::class, null, MatchScreenParamsCopyDefinition(bundle)) as MatchChangeListener
        )
    }
}
