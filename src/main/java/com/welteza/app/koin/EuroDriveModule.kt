/*
 * Registers the EuroDrive feature with Koin. Mappers, the repository and the storage are
 * singletons, and each screen or dialog gets its own view model built from them. Dependencies are
 * looked up by their concrete Impl types, so each single must keep being declared under that exact
 * type or resolution fails at runtime. The five private modules are exposed together as one list.
 */
package com.welteza.app.koin

import com.welteza.app.mapper.impl.EuroDriveMapperImpl
import com.welteza.app.repository.impl.EuroDriveRepositoryImpl
import com.welteza.app.storage.impl.EuroDriveStorageImpl
import com.welteza.app.ui.euroDriveFlow.EuroDriveTabsViewModel
import com.welteza.app.ui.euroDriveFlow.dialogs.WeekSelectionDialogViewModel
import com.welteza.app.ui.euroDriveFlow.dialogs.mapper.WeekSelectionDialogContentMapperImpl
import com.welteza.app.ui.euroDriveFlow.myTickets.MyTicketsViewModel
import com.welteza.app.ui.euroDriveFlow.myTickets.mapper.MyTicketsContentMapperImpl
import com.welteza.app.ui.euroDriveFlow.pageFragment.loading.EuroDriveHeaderLoadingViewModel
import com.welteza.app.ui.euroDriveFlow.pageFragment.timer.EuroDriveHeaderTimerViewModel
import com.welteza.app.ui.euroDriveFlow.pageFragment.webview.EuroDriveHeaderWebViewViewModel
import com.welteza.app.ui.euroDriveFlow.winnersTable.WinnersTableViewModel
import com.welteza.app.ui.euroDriveFlow.winnersTable.mapper.WinnersTableContentMapperImpl
import com.work.api_v2.NetworkScopeV2
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

private val euroDriveContentMapperModule = module {
    single { WinnersTableContentMapperImpl() }
    single { MyTicketsContentMapperImpl() }
    // androidContext() only resolves if the Android context was supplied when Koin was started.
    single { WeekSelectionDialogContentMapperImpl(androidContext()) }

}

private val euroDriveMapperModule = module {
    single { EuroDriveMapperImpl() }
}

private val euroDriveRepositoryModule = module {
    // Creation fails unless a NetworkScopeV2 definition is loaded alongside this list. Its
    // euroDriveApi is read once, when this singleton is first built.
    single { EuroDriveRepositoryImpl(get<EuroDriveMapperImpl>(), get<NetworkScopeV2>().euroDriveApi, get()) }
}

private val euroDriveViewModelModule = module {
    // Each viewModel definition is bound to the requesting owner's lifecycle rather than shared
    // app-wide.
    viewModel {
        EuroDriveTabsViewModel(
            get<EuroDriveStorageImpl>(),
            get<EuroDriveRepositoryImpl>(),
            get()
        )
    }
    viewModel {
        WinnersTableViewModel(
            get(),
            get<EuroDriveRepositoryImpl>(),
            get<WinnersTableContentMapperImpl>()
        )
    }

    viewModel {
        MyTicketsViewModel(
            get(),
            get<EuroDriveRepositoryImpl>(),
            get<MyTicketsContentMapperImpl>()
        )
    }

    viewModel {
        WeekSelectionDialogViewModel(
            get<EuroDriveRepositoryImpl>(),
            get<WeekSelectionDialogContentMapperImpl>()
        )
    }

    // The timestamp is not in the graph, so callers must pass it as an injection parameter, e.g.
    // parametersOf(seconds).
    viewModel { (timestampInSeconds: Long) ->
        EuroDriveHeaderTimerViewModel(timestampInSeconds, get<EuroDriveRepositoryImpl>())
    }

    viewModel { EuroDriveHeaderWebViewViewModel() }
    viewModel { EuroDriveHeaderLoadingViewModel() }


}

private val euroDriveStorageModule = module {
    single { EuroDriveStorageImpl(get()) }
}

/**
 * The order here does not matter, since Koin resolves definitions lazily when they are requested.
 */
val euroDriveModule = listOf(
    euroDriveContentMapperModule,
    euroDriveMapperModule,
    euroDriveViewModelModule,
    euroDriveRepositoryModule,
    euroDriveStorageModule,
)
