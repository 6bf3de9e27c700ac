/*
 * Koin bindings for the sport games TV flow: a view model using a shared repository that uses a
 * shared mapper.
 */
package com.welteza.app.koin

import com.welteza.app.mapper.impl.SportGamesTvMapperImpl
import com.welteza.app.repository.impl.SportGamesTvRepositoryImpl
import com.welteza.app.ui.sportGamesTvFlow.SportGamesTvViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val sportGamesTvModule = module {

    viewModel {
        SportGamesTvViewModel(
            repository = get<SportGamesTvRepositoryImpl>(),
            olimpAppEnvironment = get()
        )
    }

    single {
        SportGamesTvRepositoryImpl(
            provider = get(),
            mapper = get<SportGamesTvMapperImpl>()
        )
    }

    // A single, so the repository's get<SportGamesTvMapperImpl>() always receives one shared
    // mapper.
    single { SportGamesTvMapperImpl() }
}
