/*
 * Wraps the scope's NetworkErrorMapper2 in a new DefaultLanguageItemSource. Parameters passed at
 * injection time are ignored, so the result depends only on the scope.
 */
package app.di2

import app.error2.NetworkErrorMapper2
import app.languageSelector.DefaultLanguageItemSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BuilderServiceFactory : Function2<Scope, ParametersHolder, DefaultLanguageItemSource> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DefaultLanguageItemSource {
        return DefaultLanguageItemSource(scope.get<NetworkErrorMapper2>())
    }
}
