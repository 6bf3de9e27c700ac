package app.di2

import app.impl.LoginProcessor
import app.impl.NavCmdQueue
import app.leaderboard.contract.ServiceProvider
import app.repository.impl.ChangePasswordRepositoryImpl
import app.repository.impl.FaPromoCodeRepositoryImpl
import app.repository.impl.LoginRepositoryImpl
import app.repository.impl.PromoCodeCollator
import app.repository.impl.RegistrationRepositoryImpl
import app.report.AppReportComposite
import app.storage.ClientInfoStorage
import app.storage.RegistrationErrorStorageImpl
import app.user.network.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * UserRepositoryImpl here is the class from app.user.network, not the one from app.repository.impl
 * used by other definitions in this package. Changing the import changes what credentialStore
 * receives. Every lookup is keyed on its concrete class, so LoginRepositoryImpl, NavCmdQueue,
 * ClientInfoStorage and the rest must be registered under those exact classes, or construction
 * throws.
 */
val RegistrationRepositoryDefinition = { it: Scope, it2: ParametersHolder ->
    RegistrationRepositoryImpl(
        loginRepository = it.get(
            qualifier = null, clazz = LoginRepositoryImpl::class, parameters = null
        ),
        navCmdRouter = it.get(
            qualifier = null, clazz = NavCmdQueue::class, parameters = null
        ),
        userRepositoryImpl = it.get(
            qualifier = null, clazz = ChangePasswordRepositoryImpl::class, parameters = null
        ),
        serviceProvider = it.get(
            qualifier = null, clazz = ServiceProvider::class, parameters = null
        ),
        userEventListener = it.get(
            qualifier = null, clazz = AppReportComposite::class, parameters = null
        ),
        deviceIdProvider = it.get(
            qualifier = null, clazz = ClientInfoStorage::class, parameters = null
        ),
        credentialStore = it.get(
            qualifier = null, clazz = UserRepositoryImpl::class, parameters = null
        ),
        postLoginUpdater = it.get(
            qualifier = null, clazz = LoginProcessor::class, parameters = null
        ),
        talentProcessingPolicy = it.get(
            qualifier = null, clazz = PromoCodeCollator::class, parameters = null
        ),
        registrationErrorStore = it.get(
            qualifier = null, clazz = RegistrationErrorStorageImpl::class, parameters = null
        ),
        faPromoCodeStore = it.get(
            qualifier = null, clazz = FaPromoCodeRepositoryImpl::class, parameters = null
        ),
    )
}
