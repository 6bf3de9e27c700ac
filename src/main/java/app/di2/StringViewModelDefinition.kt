/*
 * Registers a Koin factory for VntStep2ViewModel. It passes the caller's vndId string as host,
 * together with the Application, a loading-state holder, an error mapper, HTTP data storage and an
 * entry builder.
 */
package app.di2

import app.actions.LoadingStateHolder
import app.error2.NetworkErrorMapper2
import app.filter.VntStep2ViewModel
import app.storage.HttpDataStorageImpl
import traffic.TrafficEntryBuilderImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val regionListDetailModule = module {
    viewModel { (vndId: String) ->
        VntStep2ViewModel(
            host = vndId,
            application = androidApplication(),
            globalBlockLoading = get<LoadingStateHolder>(),
            errorMessageHandler = get<NetworkErrorMapper2>(),
            networkTrafficStorage = get<HttpDataStorageImpl>(),
            vntStep2ContentMapper = get<TrafficEntryBuilderImpl>(),
        )
    }
}
