/*
 * Registers Koin factories for the secret, settings and appearance screens' view models, each
 * resolving its constructor arguments with get() when the view model is requested. Every requested
 * type must be defined in a module loaded alongside this one, or resolution fails at that point.
 */
package com.welteza.app.koin

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.remote.RemoteSettingsStorage
import com.welteza.app.repository.RemoteSettingsRepository
import com.welteza.app.storage.FcmTokenStorage
import com.welteza.app.ui.appearanceFlow.AppearanceViewModel
import com.welteza.app.ui.secretFlow.SecretViewModel
import com.welteza.app.ui.secretFlow.mapper.SecretContentMapperImpl
import com.welteza.app.ui.settingsFlow.SettingsViewModel
import com.welteza.app.ui.settingsFlow.mapper.SettingsContentMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val defaultModule: Module = module {
    // secret flow
    viewModel {
        // The mapper is looked up by the concrete type SecretContentMapperImpl, so a definition
        // keyed under that exact type is needed.
        SecretViewModel(
            mapper = get<SecretContentMapperImpl>(),
            fcmTokenStorage = get<FcmTokenStorage>(),
            remoteSettingsRepository = get<RemoteSettingsRepository>(),
            olimpAppEnvironment = get<OlimpAppEnvironment>()
        )
    }

    // settings flow
    viewModel {
        // The remoteSettingsGetter parameter is filled from RemoteSettingsStorage, not from the
        // RemoteSettingsRepository used by the secret flow.
        SettingsViewModel(
            olimpAppEnvironment = get<OlimpAppEnvironment>(),
            mapper = get<SettingsContentMapper>(),
            remoteSettingsGetter = get<RemoteSettingsStorage>()
        )
    }

    // appearance flow
    viewModel {
        AppearanceViewModel(olimpAppEnvironment = get<OlimpAppEnvironment>())
    }
}
