package com.welteza.app.koin

import com.welteza.app.ui.authFlow.recovery.step1.RecoveryStep1ViewModel
import com.welteza.app.uiCore.input.InputModel

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RecoveryStep1ViewModelDefinition : (Scope, ParametersHolder) -> RecoveryStep1ViewModel {
    override fun invoke(scope: Scope, it: ParametersHolder): RecoveryStep1ViewModel {
        // Parameters are read by position: the phone first, then the input models. Swapping
        // them makes the String cast throw a ClassCastException.
        val phone: String = it.component1()
        val inputModels: List<InputModel> = it.component2()
        return RecoveryStep1ViewModel(
            phone = phone,
            application = scope.androidApplication(),
            inputModels = inputModels,
        )
    }
}
