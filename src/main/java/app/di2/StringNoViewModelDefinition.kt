package app.di2

import app.customapi.QuariTiaViewModel
import app.storage.QuariTiaStorage
import quaritia.QuariTiaItemsMapperImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val customUrlModule = module {
    // url comes as the first parametersOf argument; omitting it makes view model creation fail.
    viewModel { (url: String) ->
        QuariTiaViewModel(
            id = url,
            customApiUrlsStorage = get<QuariTiaStorage>(),
            quariTiaContentMapper = get<QuariTiaItemsMapperImpl>(),
        )
    }
}
