/*
 * Builds a UserEditStep2ViewModel from the Android application and three scope lookups.
 */
package app.di2

import app.error2.NetworkErrorMapper2
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.UserEditRepositoryImpl
import app.useredit.UserEditStep2ViewModel

/**
 * A List must be passed as the first parameter when resolving, or destructuring fails before
 * construction.
 */
val ListApplicationViewModelDefinition: Scope.(ParametersHolder) -> UserEditStep2ViewModel = { (ipInfoFromClient: List<*>) ->
    UserEditStep2ViewModel(
        application = androidApplication(),
        inputModels = get(),
        userEditRepository = get<UserEditRepositoryImpl>(),
        errorMessageHandler = get<NetworkErrorMapper2>(),
    )
}
