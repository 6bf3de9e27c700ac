package app.di2

import app.actions.AcCheckParamsProvider
import app.drive.Match
import app.impl.LoggerImpl
import com.welteza.app.repository.impl.BrareRexRepositoryImpl
import app.storage.BrareRexStorageImpl
import org.koin.core.module.Module

fun Module.factoryWithId() {
    // Builds a new instance on every request. Callers pass parameters positionally, Long first,
    // for example parametersOf(42L, match).
    factory { (id: Long, match: Match) ->
        BrareRexRepositoryImpl(
            match = match,
            matchId = it.get(),
            logger = get<LoggerImpl>(),
            apiScope = get(),
            brareRexStorage = get<BrareRexStorageImpl>(),
            remoteSettingsGetter = get(),
            acCheckParamsProvider = get<AcCheckParamsProvider>(),
        )
    }
}
