/*
 * Builds a DriveViewModel from the Android Application and six dependencies resolved from the Koin
 * scope, each keyed and typed by its concrete class. Values are collected into locals first and
 * then passed positionally, and the constructor's order differs from the fetch order.
 */
package app.di2

import app.config.AppSettingsStore
import app.error2.NetworkErrorMapper2
import app.repository.impl.DriveRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.DriveRulesStorage
import app.storage.LanguageSettingsStorage
import app.ui.driveFlow.DriveViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidApplication

/**
 * appSettingsStore is fetched third but passed last, after the network error mapper;
 * androidApplication() requires Koin to have been started with an Android context.
 */
val DriveViewModelFactory: Function2<Scope, ParametersHolder, DriveViewModel> = { scope, it ->
    val application = scope.androidApplication()
    val repository = scope.get<UserRepositoryImpl>(UserRepositoryImpl::class, null, null)
    val languageSettingsStorage = scope.get<LanguageSettingsStorage>(LanguageSettingsStorage::class, null, null)
    val appSettingsStore = scope.get<AppSettingsStore>(AppSettingsStore::class, null, null)
    val driveRulesStorage = scope.get<DriveRulesStorage>(DriveRulesStorage::class, null, null)
    val driveRepository = scope.get<DriveRepositoryImpl>(DriveRepositoryImpl::class, null, null)
    val networkErrorMapper = scope.get<NetworkErrorMapper2>(NetworkErrorMapper2::class, null, null)

    DriveViewModel(
        application,
        repository,
        languageSettingsStorage,
        driveRulesStorage,
        driveRepository,
        networkErrorMapper,
        appSettingsStore
    )
}
