package app.di2

import android.content.SharedPreferences
import app.actions.AcCheckParamsProvider
import app.config.AppSettingsStore
import app.impl.NavCmdPipelineImpl
import app.storage.NotificationStatusStorage
import app.storage.SettingsDependencies
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object SettingsDependenciesFactory : Lambda<SettingsDependencies>(2),
    Function2<Scope, ParametersHolder, SettingsDependencies> {
    override fun invoke(scope: Scope, p1: ParametersHolder): SettingsDependencies {
        // Five dependencies are passed positionally, so their order must follow the
        // SettingsDependencies constructor. Any one missing from the container makes creation
        // fail.
        return SettingsDependencies(
            scope.get<SharedPreferences>(),
            scope.get<NavCmdPipelineImpl>(),
            scope.get<NotificationStatusStorage>(),
            scope.get<AppSettingsStore>(),
            scope.get<AcCheckParamsProvider>()
        )
    }
}
