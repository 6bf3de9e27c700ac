package com.welteza.app.koin

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.remote.RemoteSettingsStorage
import com.welteza.app.ui.defaultAlneNexFlow.DefaultBetStepViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DefaultBetStepViewModelDefinition : Function2<Scope, ParametersHolder, DefaultBetStepViewModel> {
    /**
     * Unlike the default stake definition, this passes androidContext, the plain Context
     * registered with Koin, not the Application.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DefaultBetStepViewModel {
        return DefaultBetStepViewModel(
            scope.get<OlimpAppEnvironment>(),
            scope.get<RemoteSettingsStorage>(),
            scope.androidContext()
        )
    }
}
