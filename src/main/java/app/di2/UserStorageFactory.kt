package app.di2

import android.content.SharedPreferences
import app.repository.impl.UserRepositoryImpl
import app.storage.UserStorageImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserStorageFactory : Function2<Scope, ParametersHolder, UserStorageImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UserStorageImpl {
        // Lookup order differs from the constructor order: preferences, repository, then
        // application.
        val preferences = scope.get<SharedPreferences>()
        val application = scope.androidApplication()
        val userRepository = scope.get<UserRepositoryImpl>()
        // Keep this argument order in line with the UserStorageImpl constructor.
        return UserStorageImpl(preferences, userRepository, application)
    }
}
