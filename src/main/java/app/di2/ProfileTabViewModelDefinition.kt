/*
 * Registers a Koin factory for ProfileTabsViewModel. It takes the ProfileTab as a caller parameter
 * and resolves the mapper and user repository by concrete class.
 */
package app.di2

import app.args.profiletabs.ProfileTabsViewModel
import app.options.RemoteUserOptionsProvider
import app.repository.impl.UserRepositoryImpl
import com.welteza.app.model.ProfileTab
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val profileTabModule = module {
    viewModel { (profileTab: ProfileTab) ->
        ProfileTabsViewModel(
            profileTab = profileTab,
            profileTabsContentMapper = get<RemoteUserOptionsProvider>(),
            userRepository = get<UserRepositoryImpl>(),
        )
    }
}
