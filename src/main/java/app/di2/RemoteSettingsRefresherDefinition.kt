/*
 * Builds a RemoteSettingsRefresher inside a Koin scope; the third argument uses getOrNull, so it
 * is null when no matching definition exists, while the other five must resolve.
 */
package app.di2

import app.repository.impl.IpInfoRepositoryImpl
import app.repository.impl.RemoteConfigRepositoryImpl
import com.welteza.app.model.RemoteSettingsRefresher
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

fun Scope.createRemoteSettingsRefresher(): RemoteSettingsRefresher {
    return RemoteSettingsRefresher(
        androidApplication(),
        get(),
        getOrNull(),
        get<IpInfoRepositoryImpl>(),
        get<RemoteConfigRepositoryImpl>(),
        get(),
    )
}
