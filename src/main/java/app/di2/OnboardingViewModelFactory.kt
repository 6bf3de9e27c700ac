/*
 * Creates a PlaceholderViewModel with no dependencies; neither the scope nor the parameters are
 * read.
 */
package app.di2

import app.jalvedor.PlaceholderViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val PlaceholderViewModelFactory: (Scope, ParametersHolder) -> PlaceholderViewModel = { scope, it ->
    PlaceholderViewModel()
}
