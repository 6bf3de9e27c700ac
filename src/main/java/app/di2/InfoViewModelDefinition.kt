/*
 * The getter returns a fresh lambda that builds an InfoViewModel, ignoring scope and parameters.
 */
package app.di2

import info.InfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val InfoViewModelDefinition: (Scope, ParametersHolder) -> InfoViewModel
    get() = { _, _ ->
        InfoViewModel()
    }
