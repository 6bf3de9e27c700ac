/*
 * Builds a new TeamsLogoRepositoryImpl on every request, pairing a caller-given match id and Match
 * with shared logging, API, storage and settings dependencies.
 */
package app.di2

import app.actions.AcCheckParamsProvider
import app.config.AppSettingsStore
import app.drive.Match
import app.impl.LoggerImpl
import com.welteza.app.repository.impl.TeamsLogoRepositoryImpl
import app.storage.TeamsLogoStorageImpl
import app.user.network.ApiScopeProvider
import org.koin.core.module.Module

fun Module.factoryWithId() {
    // Parameters bind by position, so callers pass parametersOf(id, match) with the Long first and
    // the Match second.
    factory { (id: Long, match: Match) ->
        TeamsLogoRepositoryImpl(
            match = match,
            matchId = id,
            logger = get<LoggerImpl>(),
            apiScope = get<ApiScopeProvider>(),
            teamsLogoStorage = get<TeamsLogoStorageImpl>(),
            remoteSettingsGetter = get<AppSettingsStore>(),
            acCheckParamsProvider = get<AcCheckParamsProvider>(),
        )
    }
}
