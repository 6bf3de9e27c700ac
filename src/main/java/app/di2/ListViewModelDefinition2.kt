/*
 * Builds a ListViewModel from a caller-supplied list, the Android application and three scope
 * lookups.
 */
package app.di2

import app.error2.NetworkErrorMapper2
import listscreen.ListViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.EmailRepository
import app.repository.impl.UserRepositoryImpl

/**
 * Resolution must pass the list as its first parameter, and List<*> leaves its elements untyped.
 */
val ListViewModelDefinition2: Scope.(ParametersHolder) -> Any = { (ipInfoFromClient: List<*>) ->
    ListViewModel(
        application = androidApplication(),
        ipInfoFromClient = ipInfoFromClient,
        userRepository = get<UserRepositoryImpl>(),
        networkErrorMapper = get<NetworkErrorMapper2>(),
        emailRepository = get<EmailRepository>()
    )
}
