package app.di2

import com.welteza.app.model.SharedLoginPhone
import app.actions.EnabledChecker
import app.impl.EventsImpl
import app.error2.HttpStatusErrorMapper
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.AuthRepositoryImpl
import app.config.AppSettingsStore
import app.args.loginsms.SmsLoginViewModel
import storage.LoginStorageImpl
import app.storage.PushTokenStorage
import storage.ToggleFlowStoreImpl

object PhoneLoginViewModel : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Four positional parameters come in this exact order: prefix list, login phone,
        // open-first-tab flag, shared phone. Mistyped or missing ones throw.
        val (prefix: List<*>, loginPhone: String, modeOpenFirstTab: Boolean, phone: SharedLoginPhone) = params
        // EnabledChecker is optional: getOrNull passes null when no definition exists, whereas
        // every other get() throws instead.
        return SmsLoginViewModel(
            app = scope.androidApplication(),

            prefixList = prefix,
            ribbonStateProvider = scope.get<EventsImpl>(),
            repository = scope.get<AuthRepositoryImpl>(),
            modeOpenFirstTab = modeOpenFirstTab,

            errorMessageMapper = scope.get<HttpStatusErrorMapper>(),
            appSettings = scope.get<AppSettingsStore>(),
            loginPhone = loginPhone,
            loginStorage = scope.get<LoginStorageImpl>(),
            pushTokenStore = scope.get<PushTokenStorage>(),
            dalvaZaSettingStore = scope.getOrNull<EnabledChecker>(),
            showUserSessionChoiceBundle = phone,
            toggleFlowStore = scope.get<ToggleFlowStoreImpl>(),

        )
    }

}
