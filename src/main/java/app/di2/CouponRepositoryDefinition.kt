package app.di2

import app.config.AppSettingsStore
import app.leaderboard.contract.ServiceProvider
import app.error2.CouponErrorMapper
import app.impl.CoefficientsChangesCache
import app.impl.NavCmdPipelineImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.report.AppReportComposite
import app.repository.impl.CouponRepositoryImpl
import app.repository.impl.KztBetCurrencyProvider
import app.repository.impl.UserRepositoryImpl
import app.storage.BetSettingsStorage
import app.storage.ChangeableCoefficientStorage
import app.storage.CouponStorageImpl
import app.storage.FlagsStorageImpl
import app.coupon.wager.BetItemFactory
import app.coupon.wager.ExpressCouponBuilder

/**
 * No parameters; all fourteen collaborators resolve from this scope, so any missing definition
 * fails CouponRepositoryImpl creation. SimpleFactoryDefinition builds a new
 * CoefficientsChangesCache on each call, so whether this repository shares one with others depends
 * on how that definition is registered.
 */
val CouponRepositoryDefinition: Scope.(ParametersHolder) -> Any = {
    CouponRepositoryImpl(
        navCmdPipeline = get<NavCmdPipelineImpl>(),
        errorMessageHandler = get<CouponErrorMapper>(),
        apiScope = get<ServiceProvider>(),
        appReport = get<AppReportComposite>(),
        betSettings = get<ChangeableCoefficientStorage>(),
        couponMapper = get<ExpressCouponBuilder>(),
        flagsStorage = get<FlagsStorageImpl>(),
        gameSettings = get<BetSettingsStorage>(),
        userRepository = get<UserRepositoryImpl>(),
        placedBetMapper = get<BetItemFactory>(),
        localCouponStorage = get<CouponStorageImpl>(),
        coeffChangesStorage = get<CoefficientsChangesCache>(),
        currenciesRepository = get<KztBetCurrencyProvider>(),
        remoteSettingsGetter = get<AppSettingsStore>(),
    )
}
