/*
 * Builds a LoginViaPasswordViewModel from a list of input models passed by the caller, plus the
 * Android application and six dependencies resolved from the Koin scope. The object implements the
 * plain (Scope, ParametersHolder) function type. Kotlin treats that type as interchangeable with
 * Koin's definition lambda, whose receiver is the scope, so the object can be used wherever such a
 * lambda is expected.
 */
package com.welteza.app.koin

import com.welteza.app.handler.impl.OlimpErrorMessageHandler
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.other.impl.AdditionalSecurityEventImpl
import com.welteza.app.remote.RemoteSettingsStorage
import com.welteza.app.repository.impl.LoginRepositoryImpl
import com.welteza.app.storage.impl.LoginMethodStorageImpl
import com.welteza.app.ui.authFlow.login.viaPassword.LoginViaPasswordViewModel
import com.welteza.app.uiCore.input.InputModel

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for the password login screen. The caller must pass the input models as the first
 * parameter.
 */
internal object LoginViaPasswordViewModelDefinition : (Scope, ParametersHolder) -> LoginViaPasswordViewModel {
    /**
     * Each call builds a new view model. Every scope.get lookup fails if the scope has no
     * definition for that class.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): LoginViaPasswordViewModel {
        // The declared type drives the cast of the first parameter. Because of erasure, only the
        // List type is checked here, not the InputModel elements.
        val inputModels: List<InputModel> = it.component1()
        // Dependencies are looked up by their concrete implementation classes
        return LoginViaPasswordViewModel(
            application = scope.androidApplication(),
            inputModels = inputModels,
            storage = scope.get<LoginMethodStorageImpl>(),
            loginRepository = scope.get<LoginRepositoryImpl>(),
            errorMessageHandler = scope.get<OlimpErrorMessageHandler>(),
            olimpAppEnvironment = scope.get<OlimpAppEnvironment>(),
            remoteSettingsGetter = scope.get<RemoteSettingsStorage>(),
            additionalSecurityEventSender = scope.get<AdditionalSecurityEventImpl>(),
        )
    }
}
