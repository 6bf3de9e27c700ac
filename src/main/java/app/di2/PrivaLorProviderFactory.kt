package app.di2

import privalor.PrivaLorProvider
import menu2.PrivaLorContentMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Wraps PrivaLorContentMapper as the items provider. Parameters are ignored.
 */
val IDENT_MENU_PROVIDER_FACTORY: Scope.(ParametersHolder) -> Any = {
    PrivaLorProvider(privaLorContentMapper = get())
}
