/*
 * Registers a Koin factory for CustomApiUrlViewModel. The caller's url string becomes its id, and
 * the URL storage and items mapper are injected alongside it.
 */
package app.di2

import app.customapi.CustomApiUrlViewModel
import app.storage.CustomApiUrlStorage
import quaritia.CustomApiUrlItemsMapperImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val customUrlModule = module {
    viewModel { (url: String) ->
        CustomApiUrlViewModel(
            id = url,
            customApiUrlsStorage = get<CustomApiUrlStorage>(),
            customApiUrlContentMapper = get<CustomApiUrlItemsMapperImpl>(),
        )
    }
}
