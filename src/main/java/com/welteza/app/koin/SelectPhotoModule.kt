/*
 * Koin bindings for photo selection: a view model built with a caller-supplied Int and one shared
 * content mapper.
 */
package com.welteza.app.koin

import com.welteza.app.ui.selectPhotoFlow.SelectPhotoViewModel
import com.welteza.app.ui.selectPhotoFlow.mapper.SelectPhotoContentMapperImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val selectPhotoModule = module {

    // Callers must supply this Int through parametersOf; it becomes requestCode.
    viewModel<SelectPhotoViewModel> { (bookieId: Int) ->
        SelectPhotoViewModel(
            mapper = get<SelectPhotoContentMapperImpl>(),
            requestCode = bookieId
        )
    }

    single {
        SelectPhotoContentMapperImpl(
            application = androidApplication()
        )
    }
}
