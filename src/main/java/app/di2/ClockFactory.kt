/*
 * Supplies a fresh SportsSorter with no dependencies each time the factory is invoked.
 */
package app.di2

import app.impl.SportsSorter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val SportsSorterFactory: Function2<Scope, ParametersHolder, SportsSorter> = { scope, it ->
    SportsSorter()
}
