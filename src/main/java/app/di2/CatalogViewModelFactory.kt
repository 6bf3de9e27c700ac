package app.di2

import app.screens.search.ScreensViewModel
import app.screens.source.ScreenSource
import app.screens.source.ScreenSourceImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Builds ScreensViewModel from a ScreenSource requested via ScreenSourceImpl::class. It needs no
 * caller parameters.
 */
internal object CatalogViewModelFactory : (Scope, ParametersHolder) -> ScreensViewModel {
    override fun invoke(scope: Scope, defParams: ParametersHolder): ScreensViewModel {
        return ScreensViewModel(
            contentMapper = scope.get(),
        )
    }
}
