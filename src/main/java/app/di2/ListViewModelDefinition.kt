/*
 * Registers a Koin factory for CustomApiSignViewModel, backed by the API scope provider and the
 * custom sign storage.
 */
package app.di2

import app.obrono.ui.CustomApiSignViewModel
import app.storage.CustomApiSignStorage
import app.user.network.ApiScopeProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val customApiSignModule = module {
    // Resolution expects a List<String> parameter. The application and inputModels arguments are
    // resolved through get() from the constructor's parameter types.
    viewModel { (urls: List<@JvmSuppressWildcards String>) ->
        CustomApiSignViewModel(
            application = get(),
            inputModels = get(),
            apiScope = get<ApiScopeProvider>(),
            customApiSignStorage = get<CustomApiSignStorage>(),
        )
    }
}
