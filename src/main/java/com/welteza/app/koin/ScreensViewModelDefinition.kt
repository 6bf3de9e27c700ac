package com.welteza.app.koin

import com.welteza.app.ui.screensFlow.ScreensViewModel
import com.welteza.app.ui.screensFlow.mapper.ScreensContentMapperImpl
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ScreensViewModelDefinition : Function2<Scope, DefinitionParameters, ScreensViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ScreensViewModel {
        // authKeyExists is read from the first definition parameter, so the caller must supply it
        // first.
        return ScreensViewModel(
            authKeyExists = parameters.component1(),
            screensContentMapper = scope.get<ScreensContentMapperImpl>()
        )
    }

}
