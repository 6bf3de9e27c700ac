package app.di2

import app.obrono.ui.ObroNoViewModel
import app.storage.ObroNoStorage
import app.user.network.ApiScopeProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val obroNoModule = module {
    // The URL list must be passed as the first parameter; androidApplication() requires Koin
    // started with an Android context.
    viewModel { (urls: List<@JvmSuppressWildcards String>) ->
        ObroNoViewModel(
            application = get(),
            inputModels = get(),
            apiScope = get<ApiScopeProvider>(),
            obroNoStorage = get<ObroNoStorage>(),
        )
    }
}
