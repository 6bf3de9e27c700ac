/*
 * Registers the storage layer as Koin singletons: a Firestore client with local persistence, the
 * app's private SharedPreferences, and the storage implementations. Several interfaces are bound
 * by fetching an already-declared concrete singleton, so each of those interfaces shares one
 * instance with its implementation.
 */
package com.welteza.app.koin

import android.content.Context
import com.google.firebase.firestore.ktx.firestoreSettings
import com.google.firebase.ktx.Firebase
import com.google.firebase.firestore.ktx.firestore
import com.welteza.app.R
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.remote.RemoteSettingsStorage
import com.welteza.app.storage.AppInstanceUniqueIdStorage
import com.welteza.app.storage.ConfigSettingsStorage
import com.welteza.app.storage.FcmTokenStorage
import com.welteza.app.storage.LivechatTokenGetter
import com.welteza.app.storage.LivechatTokenSetter
import com.welteza.app.storage.LivechatUsingStateStorage
import com.welteza.app.storage.impl.AppsFlyerParametersStorageImpl
import com.welteza.app.storage.impl.CommonStorage
import com.welteza.app.storage.impl.ConfigSettingsStorageImpl
import com.welteza.app.storage.impl.LivechatTokenStorage
import com.welteza.app.storage.impl.LivechatUsingStateStorageImpl
import com.welteza.app.storage.impl.LoginMethodStorageImpl
import com.welteza.app.storage.impl.UserStorageImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val storageModule = module {
    // Settings are applied inside the singleton factory, before anyone else gets the instance,
    // because Firestore rejects settings changes once the client is in use.
    single { Firebase.firestore.apply {
        firestoreSettings = firestoreSettings {
            isPersistenceEnabled = true
        }
    } }
    single { androidContext().getSharedPreferences(
        androidContext().getString(R.string.shared_preferences_key),
        Context.MODE_PRIVATE
    ) }
    single { AppsFlyerParametersStorageImpl(androidContext()) }
    // This works even though the implementation is declared on the next line, because Koin
    // resolves definitions when they are first requested, not in declaration order.
    single<LivechatUsingStateStorage> { get<LivechatUsingStateStorageImpl>() }
    single { LivechatUsingStateStorageImpl() }
    single { UserStorageImpl(get()) }
    // The ID and token storage interfaces both resolve to the same CommonStorage object, so they
    // share its state.
    single<AppInstanceUniqueIdStorage> { get<CommonStorage>() }
    single<FcmTokenStorage> { get<CommonStorage>() }
    single { CommonStorage(get()) }
    single<RemoteSettingsGetter> { get<RemoteSettingsStorage>() }
    single { RemoteSettingsStorage(androidContext()) }
    single<ConfigSettingsStorage> { get<ConfigSettingsStorageImpl>() }
    single { ConfigSettingsStorageImpl(androidContext()) }
    single { LoginMethodStorageImpl(get()) }
    single { LivechatTokenStorage() }
    // The setter and getter share one LivechatTokenStorage, so a token written through the setter
    // is what the getter returns.
    single<LivechatTokenSetter> { get<LivechatTokenStorage>() }
    single<LivechatTokenGetter> { get<LivechatTokenStorage>() }
}
