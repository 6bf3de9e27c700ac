package app.di2

import app.screens.search.ScreensViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Builds ScreensViewModel from the content mapper its constructor takes. It needs no
 * caller parameters.
 */
internal object CatalogViewModelFactory : (Scope, ParametersHolder) -> ScreensViewModel {
    override fun invoke(scope: Scope, defParams: ParametersHolder): ScreensViewModel {
        return ScreensViewModel(
            contentMapper = scope.get(),
        )
    }
}
