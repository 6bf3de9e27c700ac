package di

import app.config.AppSettings
import app.config.AppSettingsStore
import app.error2.NetworkErrorMapper2
import app.error.ErrorMessageMapper
import app.history4.HistoryItemsFactoryImpl

object HistoryItemsFactoryDefinition : (ca0.a_2, z90.a_2) -> HistoryItemsFactoryImpl {
    override fun invoke(scope: ca0.a_2, params: z90.a_2): HistoryItemsFactoryImpl {
        // This is the same pair DalvaZa and LiveSports use: NetworkErrorMapper2 as
        // ErrorMessageMapper and AppSettingsStore as AppSettings.
        return HistoryItemsFactoryImpl(
            scope.b(null, NetworkErrorMapper2::class, null) as ErrorMessageMapper,
            scope.b(null, AppSettingsStore::class, null) as AppSettings
        )
    }
}
