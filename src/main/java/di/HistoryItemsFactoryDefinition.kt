/*
 * Creates HistoryItemsFactoryImpl from two scope lookups: an ErrorMessageMapper taken from the
 * NetworkErrorMapper2 registration and AppSettings taken from the AppSettingsStore registration.
 */
package di

import app.config.AppSettings
import app.config.AppSettingsStore
import app.error2.NetworkErrorMapper2
import app.error.ErrorMessageMapper
import app.history4.HistoryItemsFactoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object HistoryItemsFactoryDefinition : (Scope, ParametersHolder) -> HistoryItemsFactoryImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): HistoryItemsFactoryImpl {
        // The error mapper comes before the settings, matching the constructor order.
        return HistoryItemsFactoryImpl(
            scope.get<Any>(NetworkErrorMapper2::class, null, null) as ErrorMessageMapper,
            scope.get<Any>(AppSettingsStore::class, null, null) as AppSettings
        )
    }
}
