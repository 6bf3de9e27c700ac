package di

import app.domain.auth.UserSession
import app.email.EmailItemsSource
import app.email.EmailItemsSourceImpl
import app.emailsettings.EmailSettingsViewModel
import app.repository.impl.UserRepositoryImpl

object EmailSettingsViewModelDefinition : (ca0.a_2, z90.a_2) -> EmailSettingsViewModel {
    override fun invoke(scope: ca0.a_2, params: z90.a_2): EmailSettingsViewModel {
        // Both dependencies are cast from implementations: UserRepositoryImpl to UserSession,
        // EmailItemsSourceImpl to EmailItemsSource.
        return EmailSettingsViewModel(
            scope.b(null, UserRepositoryImpl::class, null) as UserSession,
            scope.b(null, EmailItemsSourceImpl::class, null) as EmailItemsSource
        )
    }
}
