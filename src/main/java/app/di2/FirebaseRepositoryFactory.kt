/*
 * Resolves nine dependencies from the Koin scope and passes them positionally to
 * RemoteConfigRepositoryImpl. These include the application, Firestore, the update and service
 * lookups, and two storages. Parameters passed at injection time are not read. Each lookup happens
 * on every invocation, so the definition this factory is registered under decides how many
 * repositories exist.
 */
package app.di2

import app.config.AppSettingsStore
import app.impl.LoggerImpl
import app.leaderboard.contract.ServiceProvider
import app.repository.impl.RemoteConfigRepositoryImpl
import app.repository.impl.UpdateRepositoryImpl
import app.storage.BetSettingsStorage
import app.storage.JsonConfigStorageImpl
import com.google.firebase.firestore.FirebaseFirestore
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FirebaseRepositoryFactory : Function2<Scope, ParametersHolder, RemoteConfigRepositoryImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RemoteConfigRepositoryImpl {
        val logger = scope.get<LoggerImpl>()
        val serviceProvider = scope.get<ServiceProvider>()
        // androidApplication() requires Koin to have been started with an Android Application, or
        // the lookup throws.
        val application = scope.androidApplication()
        val betSettingsStorage = scope.get<BetSettingsStorage>()
        val firestore = scope.get<FirebaseFirestore>()
        val updateRepository = scope.get<UpdateRepositoryImpl>()
        val jsonConfigStorage = scope.get<JsonConfigStorageImpl>()
        val appSettingsStore = scope.get<AppSettingsStore>()
        // AppSettingsStore is looked up a second time; both variables hold whatever the scope
        // returns for that type.
        val otherAppSettingsStore = scope.get<AppSettingsStore>()
        // Order must match the constructor: otherAppSettingsStore goes in the third slot and
        // appSettingsStore in the last.
        return RemoteConfigRepositoryImpl(
            application,
            betSettingsStorage,
            otherAppSettingsStore,
            logger,
            serviceProvider,
            updateRepository,
            firestore,
            jsonConfigStorage,
            appSettingsStore
        )
    }
}
