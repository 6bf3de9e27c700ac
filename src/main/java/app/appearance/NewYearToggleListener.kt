/*
 * Click handler that flips the enabled flag in the view model's toggle store. It then reports the
 * new value as a settings change made on the appearance screen.
 */
package app.appearance

import android.view.View
import app.analytics.events.SettingsChangeEvent
import app.domain.auth.isEnabled
import app.domain.auth.setEnabled
import com.welteza.app.model.SettingsHelper
import com.welteza.app.ui.appearanceFlow.AppearanceFragment

class NewYearToggleListener(val fragment: AppearanceFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        with(fragment) {
            with(viewModel) {
                val newValue = !newYearRepository.isEnabled()
                // Unlike setMatchCardType, this stores the value before the event is sent and has
                // no unchanged-value check, so every click sends an event.
                newYearRepository.setEnabled(newValue)

                appReport.onEvent(
                    SettingsChangeEvent(
                        model = SettingsHelper.isNewYearEnabledSettingsModel(newValue),
                        fromScreen = AppearanceViewModel.appearanceScreen,
                        screen = AppearanceViewModel.appearanceScreen
                    )
                )
            }
        }
    }

}
