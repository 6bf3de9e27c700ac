/*
 * Koin factory for ChangePasswordViewModel. It passes the caller's first injection parameter, then
 * the change-password repository, error handler and Application, all resolved from the scope.
 */
package com.welteza.app.koin

import com.welteza.app.handler.impl.OlimpErrorMessageHandler
import com.welteza.app.repository.impl.ChangePasswordRepositoryImpl
import com.welteza.app.ui.securityFlow.changePassword.ChangePasswordViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChangePasswordViewModelDefinition : Function2<Scope, ParametersHolder, ChangePasswordViewModel> {
    /**
     * component1 needs the caller to pass at least one parameter at injection.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChangePasswordViewModel =
        ChangePasswordViewModel(
            parameters.component1(),
            scope.get<ChangePasswordRepositoryImpl>(),
            scope.get<OlimpErrorMessageHandler>(),
            scope.androidApplication()
        )
}
