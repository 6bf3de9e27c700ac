package app.di2

import app.impl.CoefficientsChangesCache
import app.impl.NavCmdPipelineImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.report.AppReportComposite
import app.repository.impl.CouponRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.FlagsStorageImpl

/**
 * No parameters; all fourteen collaborators resolve from this scope, so any missing definition
 * fails CouponRepositoryImpl creation. SimpleFactoryDefinition builds a new
 * CoefficientsChangesCache on each call, so whether this repository shares one with others depends
 * on how that definition is registered.
 */
val MainViewModelDefinition2: Scope.(ParametersHolder) -> Any = {
    CouponRepositoryImpl(
        navCmdPipeline = get<NavCmdPipelineImpl>(),
        errorMessageHandler = get(),
        apiScope = get(),
        appReport = get<AppReportComposite>(),
        betSettings = get(),
        couponMapper = get(),
        flagsStorage = get<FlagsStorageImpl>(),
        gameSettings = get(),
        userRepository = get<UserRepositoryImpl>(),
        placedBetMapper = get(),
        localCouponStorage = get(),
        coeffChangesStorage = get(),
        currenciesRepository = get(),
        remoteSettingsGetter = get(),
    )
}
