/*
 * Creates EmailSettingsViewModel from two scope lookups: the UserRepositoryImpl registration
 * serves as the UserSession, and the EmailItemsSourceImpl registration serves as the
 * EmailItemsSource.
 */
package di

import app.domain.auth.UserSession
import app.email.EmailItemsSource
import app.email.EmailItemsSourceImpl
import app.emailsettings.EmailSettingsViewModel
import app.repository.impl.UserRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object EmailSettingsViewModelDefinition : (Scope, ParametersHolder) -> EmailSettingsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): EmailSettingsViewModel {
        // Both lookups are keyed by the implementation class, so those concrete classes must be
        // registered, not only their interfaces.
        return EmailSettingsViewModel(
            scope.get<Any>(UserRepositoryImpl::class, null, null) as UserSession,
            scope.get<Any>(EmailItemsSourceImpl::class, null, null) as EmailItemsSource
        )
    }
}
