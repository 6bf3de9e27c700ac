/*
 * Holds the state of the proxy URL dialog and turns a confirmed address into a change of proxy
 * settings. One ProxyUrlInputState is built at construction and returned by getValidatedInputs, so
 * the view and onConfirm read the same field values. On creation the view model publishes that
 * state and asks for focus on the URL field.
 */
package app.ui.proxysettings

import app.analytics.events.SettingsChangeEvent
import android.app.Application
import app.user.network.ApiScopeProvider
import app.ui.base3.FocusViewModel
import com.welteza.app.uiCore.input.FocusStrategy
import app.ui.input2.ValidatedInput
import com.welteza.app.kz.R
import com.welteza.app.model.ProxyUrlCreator
import com.welteza.app.model.Screen
import com.welteza.app.model.SettingsHelper
import com.welteza.app.model.navCmd.DismissDialogNavCmd
import app.config.AppSettings
import app.callbacks3.UserEventListener
import app.contracts.ProxySettings

class ProxyUrlViewModel(
    initialUrl: String?,
    application: Application,
    inputModels: List<ValidatedInput>,
    private val apiScope: ApiScopeProvider,
    private val saveToSettings: Boolean,
    private val appReport: UserEventListener,
    private val fromScreen: Screen,
    private val proxySettings: ProxySettings,
    private val remoteSettingsGetter: AppSettings
) : FocusViewModel<ProxyUrlViewState>(application) {

    private val inputState = ProxyUrlInputState(initialUrl, inputModels)

    override fun getValidatedInputs(): ProxyUrlViewState {
        return inputState
    }

    init {
        notifyStateChanged()

        focusWithDelay(R.id.url_edit_text)
    }

    fun onConfirm() {
        // Goes on only when focusIfInvalid returns true; otherwise onConfirm returns and the
        // dialog stays open.
        if (!focusIfInvalid(FocusStrategy.FOCUS)) return

        val proxyUrl = ProxyUrlCreator.create(
            inputState.getTextById(R.id.url_edit_text),
            remoteSettingsGetter,
        )

        // A null result skips every settings change, but the dialog is still dismissed below.
        if (proxyUrl != null) {
            if (saveToSettings) {
                proxySettings.addProxyUrl(proxyUrl)

                appReport.onEvent(SettingsChangeEvent(
                    SettingsHelper.getSettingModel(proxySettings.getProxy()),
                    Screen.PROXY_URL_DIALOG,
                    fromScreen,
                ))
            } else {
                proxySettings.removeProxyUrl(proxyUrl)
            }

            // Runs after either branch, once the stored proxy URLs have changed.
            apiScope.clear()
        }

        navigate(DismissDialogNavCmd())
    }
}
