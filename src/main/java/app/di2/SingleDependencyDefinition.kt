/*
 * Builds a UserProfileProvider whose only dependency is the scope's LanguageIdProvider and takes
 * no parameters.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.usersession.LanguageIdProvider
import app.usersession.UserProfileProvider

val SingleDependencyDefinition: Scope.(ParametersHolder) -> Any = {
    UserProfileProvider(
        languageIdProvider = get<LanguageIdProvider>()
    )
}
