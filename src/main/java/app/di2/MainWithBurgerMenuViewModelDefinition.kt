/*
 * Builds MainWithBurgerMenuViewModel from twenty get() lookups, one getOrNull() and the
 * Application, all positional. Each untyped lookup takes its type from the matching constructor
 * parameter.
 */
package app.di2

import app.mainflow.MainWithBurgerMenuViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MainWithBurgerMenuViewModelDefinition : (Scope, ParametersHolder) -> MainWithBurgerMenuViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MainWithBurgerMenuViewModel {
        // The ninth argument uses getOrNull, so that dependency may be absent and arrives as null,
        // while any other missing definition fails resolution. The sixteenth argument is the
        // Application.
        return MainWithBurgerMenuViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.getOrNull(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.androidApplication(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
