package app.di2

import app.storage.AppSettingsStorageImpl
import quareNix.QuareNixLoadingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

fun Module.twoDependencyViewModel2() {
    // A new ViewModel for each owner. Both dependencies must be registered under these concrete
    // classes.
    viewModel {
        QuareNixLoadingViewModel(
            uiSettings = get<AppSettingsStorageImpl>(),
            quareNixContentMapper = get(),
        )
    }
}
