/*
 * Builds RegistrationRepositoryImpl from eleven scope lookups and ignores resolution parameters.
 * Nine lookups are keyed on the class named in clazz. The other two use the reified get(), which
 * is keyed on the constructor's declared parameter type.
 */
package app.di2

import app.impl.LoginProcessor
import app.impl.NavCmdQueue
import app.leaderboard.contract.ServiceProvider
import app.repository.impl.ChangePasswordRepositoryImpl
import app.repository.impl.LoginRepositoryImpl
import app.repository.impl.RegistrationRepositoryImpl
import app.report.AppReportComposite
import app.storage.ClientInfoStorage
import app.storage.RegistrationErrorStorageImpl
import app.user.network.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * UserRepositoryImpl here is imported from app.user.network, not the app.repository.impl class of
 * the same name used in ReportViewModelDefinition, so the registration must match this import.
 * apiScope is keyed on the ServiceProvider interface, so something must be bound under that type.
 * promoCodeResolver and faPromoCodeRepository take their key from the parameter types, so changing
 * those types changes what is looked up.
 */
val RegistrationRepositoryDefinition = { it: Scope, it2: ParametersHolder ->
    RegistrationRepositoryImpl(
        loginRepository = it.get(
            qualifier = null, clazz = LoginRepositoryImpl::class, parameters = null
        ),
        mainNavCmdPipeline = it.get(
            qualifier = null, clazz = NavCmdQueue::class, parameters = null
        ),
        changePasswordRepository = it.get(
            qualifier = null, clazz = ChangePasswordRepositoryImpl::class, parameters = null
        ),
        apiScope = it.get(
            qualifier = null, clazz = ServiceProvider::class, parameters = null
        ),
        appReport = it.get(
            qualifier = null, clazz = AppReportComposite::class, parameters = null
        ),
        commonStorage = it.get(
            qualifier = null, clazz = ClientInfoStorage::class, parameters = null
        ),
        loginApiWrapper = it.get(
            qualifier = null, clazz = UserRepositoryImpl::class, parameters = null
        ),
        postLoginHandler = it.get(
            qualifier = null, clazz = LoginProcessor::class, parameters = null
        ),
        promoCodeResolver = it.get(),
        registrationStorage = it.get(
            qualifier = null, clazz = RegistrationErrorStorageImpl::class, parameters = null
        ),
        faPromoCodeRepository = it.get(),
    )
}
