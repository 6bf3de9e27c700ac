package app.di2

import app.dalvaza.DefaultDalvaZaMapper
import app.pelbevo.DalvaZaViewModel
import app.config.AppSettingsStore
import com.welteza.app.repository.impl.DalvaZaRepositoryImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val scoreModule = module {
    // No parameters; the repository and mappers are requested by concrete type, so those types
    // must be bound.
    viewModel {
        DalvaZaViewModel(
            remoteSettingsGetter = get<AppSettingsStore>(),
            repository = get<DalvaZaRepositoryImpl>(),
            contentMapper = get<DefaultDalvaZaMapper>(),
        )
    }
}
