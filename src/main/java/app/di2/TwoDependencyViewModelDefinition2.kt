/*
 * Registers FavouriteMatchesLoadingViewModel per ViewModel owner, with AppSettingsStorageImpl as
 * UI settings and the content mapper resolved by its declared parameter type.
 */
package app.di2

import app.storage.AppSettingsStorageImpl
import quareNix.FavouriteMatchesLoadingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

fun Module.twoDependencyViewModel2() {
    viewModel {
        FavouriteMatchesLoadingViewModel(
            uiSettings = get<AppSettingsStorageImpl>(),
            favouriteMatchesContentMapper = get(),
        )
    }
}
