package app.di2

import app.filter.VntStep2ViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val regionListDetailModule = module {
    // vndId comes from parametersOf as the first argument; if it is absent or not a String, Koin
    // throws when creating the view model.
    viewModel { (vndId: String) ->
        VntStep2ViewModel(
            host = it.get(),
            application = androidApplication(),
            globalBlockLoading = get(),
            errorMessageHandler = get(),
            networkTrafficStorage = get(),
            vntStep2ContentMapper = get(),
        )
    }
}
