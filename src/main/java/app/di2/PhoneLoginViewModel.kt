/*
 * Builds the SMS login view model from four positional parameters and many scope dependencies,
 * several of them resolved by the constructor's parameter types rather than by named classes.
 */
package app.di2

import com.welteza.app.model.SharedLoginPhone
import app.actions.EnabledChecker
import app.impl.EventsImpl
import app.error2.HttpStatusErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.AuthRepositoryImpl
import app.config.AppSettingsStore
import app.args.loginsms.SmsLoginViewModel
import app.storage.PushTokenStorage

object PhoneLoginViewModel : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Callers must pass a list, the login id string, a Boolean and the shared login phone in
        // this order, and the Boolean becomes shouldResendCode.
        val (prefix: List<*>, loginPhone: String, modeOpenFirstTab: Boolean, phone: SharedLoginPhone) = params
        // Push availability is optional: getOrNull yields null when no definition exists, while
        // every other get throws.
        return SmsLoginViewModel(
            application = scope.get(),
            inputModels = scope.get(),
            eventsHolder = scope.get<EventsImpl>(),
            authRepository = scope.get<AuthRepositoryImpl>(),
            shouldResendCode = modeOpenFirstTab,
            errorMessageHandler = scope.get<HttpStatusErrorMapper>(),
            remoteSettingsGetter = scope.get<AppSettingsStore>(),
            loginId = loginPhone,
            loginStorage = scope.get(),
            pushTokenStorage = scope.get<PushTokenStorage>(),
            pushAvailability = scope.getOrNull(),
            sharedLoginPhone = phone,
            notificationsStorage = scope.get(),
        )
    }

}
