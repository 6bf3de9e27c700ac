/*
 * Answers AccessTokenStore lookups by returning whatever instance the scope yields for
 * ChannelStorage.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.ChannelStorage
import app.contracts.AccessTokenStore

val LookupServiceDefinition: Scope.(ParametersHolder) -> AccessTokenStore = {
    get<ChannelStorage>()
}
