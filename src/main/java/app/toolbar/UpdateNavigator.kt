/*
 * Turns toolbar update and secret-feature actions into navigation commands sent through the view
 * model. openUpdate picks a command for each UpdateStrategy, chooses an analytics event, reports
 * it, then navigates. openSecretFeature reads the current remote settings and opens a
 * password-protected feature.
 */
package app.toolbar

import app.analytics.events.AnalyticsEvent
import app.analytics.events.ClickUpdateButtonEvent
import app.analytics.events.ClickVersionButtonEvent
import app.analytics.events.ClickVersionLabelEvent
import app.config.AppSettingsStore
import app.report.AppReportComposite
import app.repository.impl.UpdateRepositoryImpl
import app.ui.base3.BaseViewModel
import com.welteza.app.model.Screen
import com.welteza.app.model.UpdateStrategy
import com.welteza.app.model.UpdateType
import com.welteza.app.model.checkPasswordTo.CheckPasswordToSecret
import com.welteza.app.model.navCmd.AbstractNavCmd
import com.welteza.app.model.navCmd.ExternalLinkNavCmd
import com.welteza.app.model.navCmd.FeatureWithPasswordNavCmd
import com.welteza.app.model.navCmd.UpdateFakePlayMarketNavCmd
import com.welteza.app.model.navCmd.UpdateDescriptionNavCmd

internal class UpdateNavigator(
    val screen: Screen,
    val appReport: AppReportComposite,
    val viewModel: BaseViewModel,
    val updateRepository: UpdateRepositoryImpl,
    val remoteSettingsGetter: AppSettingsStore
) {

    fun openSecretFeature() {
        // Reads infoFlow's value at call time, so the secret item comes from whatever settings are
        // current when the action fires.
        val checkPasswordNavCmd = FeatureWithPasswordNavCmd(
            item =
            remoteSettingsGetter.infoFlow.value.featuresWithPasswordsSettings.secret,
            checkPasswordTo = CheckPasswordToSecret
        )

        viewModel.navigate(checkPasswordNavCmd)
    }

    fun openUpdate(updateStrategy: UpdateStrategy) {
        // Default event; only the SeeAllUpdates branch replaces it.
        var event: AnalyticsEvent = ClickUpdateButtonEvent(screen)
        val updateSettings = updateRepository.settingsFlow.value
        // The when is used as a value with no else branch, so each UpdateStrategy case must be
        // handled here. SeeUpdate opens the description without marking it seen; SeeAllUpdates
        // marks it seen.
        val updatedNavCmd: AbstractNavCmd = when (updateStrategy) {
            is UpdateStrategy.DefaultByApk -> UpdateFakePlayMarketNavCmd
            is UpdateStrategy.DefaultByWeb -> ExternalLinkNavCmd(updateStrategy.url)
            is UpdateStrategy.SeeUpdate -> {
                val isSeeAllUpdates = false
                val navCmd = UpdateDescriptionNavCmd(
                    updateStrategy.url,
                    sendUpdateSeen = isSeeAllUpdates
                )
                
                navCmd
            }
            is UpdateStrategy.SeeAllUpdates -> {
                // Example: updateType LATEST reports ClickVersionButtonEvent, and any other type
                // reports ClickVersionLabelEvent; both cases open the description with
                // sendUpdateSeen true.
                event = if (updateSettings.updateType == UpdateType.LATEST) {
                    ClickVersionButtonEvent(screen)
                } else {
                    ClickVersionLabelEvent(screen)
                }
                
                val navCmd = UpdateDescriptionNavCmd(
                    url = updateStrategy.url,
                    sendUpdateSeen = true
                )
                
                navCmd
            }
        }

        // The event is reported before navigation starts.
        appReport.onEvent(event)
        viewModel.navigate(updatedNavCmd)
    }
}
