/*
 * Koin module that wires the app-update flow: a single APK download controller built from the
 * remote version settings, and an update view model that shares that controller.
 */
package com.welteza.app.koin

import com.welteza.app.remote.RemoteSettingsStorage
import com.welteza.app.ui.updateFlow.UpdateViewModel
import com.welteza.app.update.APKDownloadController
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val updateModule = module {
    // The URL and file name are read once, when this single is first resolved.
    single {
        val remoteSettingsStorage: RemoteSettingsStorage = get()
        val context = androidContext()
        APKDownloadController(
            context,
            preferences = get(),
            url = remoteSettingsStorage.versionSettingsDefault.latestApkUrl,
            fileName = remoteSettingsStorage.versionSettingsDefault.getFileName(context),
        )
    }
    // The controller passed in here is the same single instance defined above.
    viewModel {
        UpdateViewModel(
            controller = get(),
            // the getter is resolved through the storage definition
            remoteSettingsGetter = get<RemoteSettingsStorage>(),
            olimpAppEnvironment = get()
        )
    }
}
