/*
 * Builds a HeaderVideoErrorPViewModel for Koin with no dependencies, so both the scope and the
 * definition parameters go unused.
 */
package com.welteza.app.koin

import com.welteza.app.ui.welnoRix.pageFragment.HeaderVideoErrorPViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HeaderVideoErrorPViewModelDefinition : Function2<Scope, ParametersHolder, HeaderVideoErrorPViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): HeaderVideoErrorPViewModel {
        return HeaderVideoErrorPViewModel()
    }

}
