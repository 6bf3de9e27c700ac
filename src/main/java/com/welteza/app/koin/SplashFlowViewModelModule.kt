/*
 * Koin module block that registers the splash view model, resolving all three constructor
 * arguments from the Koin graph.
 */
package com.welteza.app.koin

import com.welteza.app.other.impl.FirestoreProxySettingsResolverImpl
import com.welteza.app.remote.RemoteSettingsStorage
import com.welteza.app.repository.RemoteSettingsRepository
import com.welteza.app.ui.splashFlow.SplashViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * As a Module extension lambda, this registers nothing until applied inside a module builder.
 */
internal val splashFlowViewModelModule: Module.() -> Unit = {
    viewModel { SplashViewModel(get<RemoteSettingsStorage>(), get<RemoteSettingsRepository>(), get<FirestoreProxySettingsResolverImpl>()) }
}
