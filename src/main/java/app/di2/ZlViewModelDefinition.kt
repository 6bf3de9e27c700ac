package app.di2

import app.pelbevo.DalvaZaViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val scoreModule = module {
    // No parameters; the repository and mappers are requested by concrete type, so those types
    // must be bound.
    viewModel {
        DalvaZaViewModel(
            remoteSettingsGetter = get(),
            repository = get(),
            contentMapper = get(),
        )
    }
}
