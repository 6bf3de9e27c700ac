/*
 * Provides a new SportSelectionMapperImpl, which needs nothing from the scope or the factory
 * parameters.
 */
package app.di2

import app.symetor.SportSelectionMapperImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val SportSelectionMapperFactory: Function2<Scope, ParametersHolder, SportSelectionMapperImpl> = { scope, it ->
    SportSelectionMapperImpl()
}
