package com.welteza.app.koin

import com.welteza.app.ui.authFlow.recovery.step1.RecoveryStep1ViewModel

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object RecoveryStep1ViewModelDefinition : (Scope, DefinitionParameters) -> RecoveryStep1ViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): RecoveryStep1ViewModel {
        // Parameters are read by position: the JSON string first, then the msisdn list. Swapping
        // them makes the String cast throw a ClassCastException.
        val recoveryParamsJsonString: String = it.component1()
        val phoneNumberMsisdns: List<String> = it.component2()
        return RecoveryStep1ViewModel(
            recoveryParamsJsonString = recoveryParamsJsonString,
            application = scope.androidApplication(),
            phoneNumberMsisdns = phoneNumberMsisdns,
        )
    }
}
