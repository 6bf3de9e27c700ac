/*
 * Builds the coupon settings dialog view model for the Screen given as the only parameter.
 */
package app.di2

import app.bet.settings2.BetSettingsContentBuilderImpl
import com.welteza.app.model.Screen
import daltevan.CouponSettingsDialogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.UserRepositoryImpl
import app.storage.BetSettingsStorage
import app.storage.ChangeableCoefficientStorage

/**
 * The coefficient and bet settings storages, the user repository and the settings content builder
 * are resolved from the scope on each call.
 */
val SCREEN_DEPENDENCY_VIEW_MODEL_FACTORY: Scope.(ParametersHolder) -> Any = {
    val (screen: Screen) = it
    CouponSettingsDialogViewModel(
        screen = screen,
        changeSettings = get<ChangeableCoefficientStorage>(),
        betSettings = get<BetSettingsStorage>(),
        userProvider = get<UserRepositoryImpl>(),
        settingsContentBuilder = get<BetSettingsContentBuilderImpl>(),
    )
}
