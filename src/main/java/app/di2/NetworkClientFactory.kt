/*
 * Returns a new UserHeaderComponent built with no arguments; scope and parameters go unused.
 */
package app.di2

import userheader.UserHeaderComponent
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val UserHeaderComponentFactory: Function2<Scope, ParametersHolder, UserHeaderComponent> = { scope, it ->
    UserHeaderComponent()
}
