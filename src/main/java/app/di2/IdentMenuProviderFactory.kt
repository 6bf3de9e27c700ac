package app.di2

import privalor.IdentMenuProvider
import menu2.IdentMenuContentMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Wraps IdentMenuContentMapper as the items provider. Parameters are ignored.
 */
val IDENT_MENU_PROVIDER_FACTORY: Scope.(ParametersHolder) -> Any = {
    IdentMenuProvider(identMenuContentMapper = get())
}
