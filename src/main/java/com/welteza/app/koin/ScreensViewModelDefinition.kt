package com.welteza.app.koin

import com.welteza.app.ui.screensFlow.ScreensViewModel
import com.welteza.app.ui.screensFlow.mapper.ScreensContentMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ScreensViewModelDefinition : Function2<Scope, ParametersHolder, ScreensViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ScreensViewModel {
        // visibleBottomMenuFlag is read from the first definition parameter, so the caller must supply it
        // first.
        return ScreensViewModel(
            visibleBottomMenuFlag = parameters.component1(),
            mapper = scope.get<ScreensContentMapperImpl>()
        )
    }

}
