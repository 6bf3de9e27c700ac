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
import app.repository.impl.QuareNixRepositoryImpl
import app.repository.impl.IdsRepositoryImpl
import app.repository.impl.MatchRepositoryImpl
import app.repository.impl.BrareRexRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.report.AppReportComposite
import app.storage.AppSettingsStorageImpl
import app.timeline.MatchTabsMapper
import app.timeline.MatchTabsMapperImpl
import com.welteza.app.model.MatchScreenBundle
import com.welteza.app.ui.welnoRix.MatchViewModel
import kotlin.jvm.functions.Function2

/**
 * Builds a MatchViewModel from sixteen positional arguments, so their order here must follow the
 * MatchViewModel constructor exactly.
 */
object WelnoRixViewModelDef : Function2<ca0.a_2, z90.a_2, Any> {
    override fun invoke(
        `$this$viewModel`: ca0.a_2,
        it: z90.a_2,
    ): Any {
        // Index 0 must hold a non-null MatchScreenBundle, or this cast throws before any other
        // dependency is requested.
        val bundle = it.a(0, MatchScreenBundle::class) as MatchScreenBundle
        // The same bundle goes in directly and is also wrapped for MatchRepositoryImpl and
        // BrareRexRepositoryImpl, so all three receive one screen's parameters. Each
        // implementation-class result is cast to its contract and throws on mismatch.
        return MatchViewModel(
            `$this$viewModel`.b(null, AppSettingsStorageImpl::class, null) as UiSettingsStore,
            m90.e_2.a(`$this$viewModel`),
            `$this$viewModel`.b(null, MatchTabsMapperImpl::class, null) as MatchTabsMapper,
            `$this$viewModel`.b(null, AppSettingsStore::class, null) as AppSettings,
            `$this$viewModel`.b(null, AcCheckParamsProvider::class, null) as AcCheckParamsProvider,
            `$this$viewModel`.b(null, QuareNixRepositoryImpl::class, null) as FavouritesRepository,
            `$this$viewModel`.b(
                MatchScreenParamsDefinition(bundle),
                MatchRepositoryImpl::class,
                null
            ) as MatchRepository,
            `$this$viewModel`.b(null, AppReportComposite::class, null) as UserEventListener,
            `$this$viewModel`.b(null, IdsRepositoryImpl::class, null) as IdsRepository,
            `$this$viewModel`.b(null, UserRepositoryImpl::class, null) as UserSession,
            bundle,
            `$this$viewModel`.b(null, BetRadarUrlResolver::class, null) as BetRadarUrlResolver,
            `$this$viewModel`.b(null, LoadingStateHolder::class, null) as LoadingStateHolder,
            `$this$viewModel`.b(null, DefaultShareNavProvider::class, null) as ShareNavProvider,
            `$this$viewModel`.b(null, NetworkErrorMapper2::class, null) as ErrorMessageMapper,
            `$this$viewModel`.b(
                MatchScreenParamsCopyDefinition(bundle),
                BrareRexRepositoryImpl::class,
                null
            ) as MatchChangeListener
        )
    }
}
