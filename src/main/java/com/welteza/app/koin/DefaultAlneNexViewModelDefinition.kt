package com.welteza.app.koin

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.remote.RemoteSettingsStorage
import com.welteza.app.ui.defaultAlneNexFlow.DefaultAlneNexViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object DefaultAlneNexViewModelDefinition : Function2<Scope, DefinitionParameters, DefaultAlneNexViewModel> {
    /**
     * Unlike the default stake definition, this passes androidContext, the plain Context
     * registered with Koin, not the Application.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DefaultAlneNexViewModel {
        return DefaultAlneNexViewModel(
            scope.get<OlimpAppEnvironment>(),
            scope.get<RemoteSettingsStorage>(),
            scope.androidContext()
        )
    }
}
