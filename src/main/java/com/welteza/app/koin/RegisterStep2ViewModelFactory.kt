/*
 * Builds RegisterStep2ViewModel for Koin from a RegisterModel passed first and a second caller
 * value. It adds the application, a report object, the login repository and a step-specific error
 * handler.
 */
package com.welteza.app.koin

import com.welteza.app.handler.impl.RegisterStep2ErrorMessageHandler
import com.welteza.app.model.RegisterModel
import com.welteza.app.report.impl.OlimpReportImpl
import com.welteza.app.repository.impl.LoginRepositoryImpl
import com.welteza.app.ui.authFlow.register.step2.RegisterStep2ViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RegisterStep2ViewModelFactory : Function2<Scope, ParametersHolder, RegisterStep2ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RegisterStep2ViewModel {
        // Only the first parameter is typed here. The second is read by component2() and takes the
        // type of the constructor's second argument.
        val (model: RegisterModel) = parameters
        return RegisterStep2ViewModel(
            scope.androidApplication(),
            parameters.component2(),
            scope.get<OlimpReportImpl>(),
            model,
            scope.get<LoginRepositoryImpl>(),
            scope.get<RegisterStep2ErrorMessageHandler>(),
        )
    }
}
