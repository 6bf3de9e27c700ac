/*
 * Registers BetSettingsViewModel per ViewModel owner, wiring changeable coefficient storage, the
 * shared user repository and a default bet-settings provider as content mapper; gameSettings is
 * matched by its declared type.
 */
package app.di2

import app.bet.settings.DefaultBetSettingsProvider
import app.repository.impl.UserRepositoryImpl
import app.storage.ChangeableCoefficientStorage
import app.ui.betsettings.BetSettingsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

fun Module.fourDependencyViewModel() {
    viewModel {
        BetSettingsViewModel(
            betSettings = get<ChangeableCoefficientStorage>(),
            gameSettings = get(),
            userRepository = get<UserRepositoryImpl>(),
            betSettingsContentMapper = get<DefaultBetSettingsProvider>(),
        )
    }
}
