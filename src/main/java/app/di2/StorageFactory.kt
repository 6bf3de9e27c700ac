/*
 * Creates a new NavigationEventChannel with no dependencies each time this factory runs.
 */
package app.di2

import app.navigation.NavigationEventChannel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val NavigationEventChannelFactory: Function2<Scope, ParametersHolder, NavigationEventChannel> = { scope, it ->
    NavigationEventChannel()
}
