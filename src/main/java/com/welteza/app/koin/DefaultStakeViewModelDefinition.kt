/*
 * Koin factory that builds a DefaultStakeViewModel from the app environment, remote settings
 * storage and Application, all resolved from the scope. Injection parameters are ignored.
 */
package com.welteza.app.koin

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.remote.RemoteSettingsStorage
import com.welteza.app.ui.defaultStakeFlow.DefaultStakeViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DefaultStakeViewModelDefinition : Function2<Scope, ParametersHolder, DefaultStakeViewModel> {
    /**
     * If any of these is missing from Koin, scope.get fails when the view model is requested.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DefaultStakeViewModel =
        DefaultStakeViewModel(
            scope.get<OlimpAppEnvironment>(),
            scope.get<RemoteSettingsStorage>(),
            scope.androidApplication()
        )
}
