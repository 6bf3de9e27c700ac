/*
 * Koin definition that takes the settings storage, Firestore, common storage, config storage and
 * the Android application from the scope and passes them to RemoteRepository.
 */
package com.welteza.app.koin

import com.google.firebase.firestore.FirebaseFirestore
import com.welteza.app.remote.RemoteSettingsStorage
import com.welteza.app.repository.impl.RemoteRepository
import com.welteza.app.storage.impl.CommonStorage
import com.welteza.app.storage.impl.ConfigSettingsStorageImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val RemoteRepositoryDefinition = fun Scope.(params: ParametersHolder): RemoteRepository {
    // RemoteSettingsStorage is looked up once for each constructor role, and whether both lookups
    // return the same object depends on how that type is registered.
    val remoteSettingsSetter = get<RemoteSettingsStorage>()
    val remoteSettingsGetter = get<RemoteSettingsStorage>()
    val firestore = get<FirebaseFirestore>()
    val commonStorageForSendUserInfo = get<CommonStorage>()
    // CommonStorage is also looked up twice, once for user info and once for the FCM token.
    val commonStorageForFcmToken = get<CommonStorage>()
    val configSettingsStorage = get<ConfigSettingsStorageImpl>()
    // androidApplication() throws if Koin was started without an Android context.
    val application = androidApplication()

    return RemoteRepository(
        remoteSettingsSetter,
        remoteSettingsGetter,
        firestore,
        commonStorageForSendUserInfo,
        commonStorageForFcmToken,
        configSettingsStorage,
        application
    )
}
