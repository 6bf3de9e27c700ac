/*
 * Builds the settings list from four flows and exposes it as LiveData. Whenever any flow emits, a
 * new list is built in a fixed order: profile header, account, game settings, about, then base
 * items. wannaLogOut shows a blocking loader, pauses, logs out, and then hides the loader and sets
 * remember-me, whether or not the earlier steps failed.
 */
package app.settings.flow

import androidx.lifecycle.asLiveData
import app.actions.AcCheckParamsProvider
import app.actions.LoadingStateHolder
import app.config.AppSettings
import app.contracts.ProxySettings
import app.contracts.ToggleFlowStore
import app.domain.auth.RemoteConfigProvider
import app.domain.auth.UserSession
import adapter.ListItem
import app.ui.base3.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import settings.SettingsItemsSource

class SettingsViewModel(
    proxySettings: ProxySettings,
    remoteConfigRepository: RemoteConfigProvider,
    private val userRepository: UserSession,
    private val globalBlockLoading: LoadingStateHolder,
    val notificationsStorage: ToggleFlowStore,
    private val remoteSettingsGetter: AppSettings,
    private val acCheckParamsProvider: AcCheckParamsProvider,
    private val settingsContentMapper: SettingsItemsSource,
) : BaseViewModel() {

    /**
     * combine emits nothing until each of the four flows has emitted at least once. The remote
     * config value is discarded and only triggers a rebuild.
     */
    val viewItems = combine(
        userRepository.observeUser(),
        notificationsStorage.enabledFlow(),
        proxySettings.proxyUrlFlow(),
        remoteConfigRepository.observeSource()
    ) { user, isEnabled, proxy, _ ->
        ArrayList<ListItem>().apply {
            add(settingsContentMapper.getProfileHeader(user = user))
            this.addAll(
                settingsContentMapper.getAccountItems(
                    user = user,
                    proxy = proxy,
                    // The row that opens the notification settings is left out while notifications
                    // are on.
                    hideNotifications = isEnabled
                )
            )
            addAll(settingsContentMapper.getGameSettingsItems(user))
            // The beta flag is read from betaTest's current value each time the list is built. A
            // change to it alone does not rebuild the list.
            this.addAll(
                settingsContentMapper.getAboutItems(
                    showBetaTest = remoteSettingsGetter.betaTest.value
                        .isAvailable(acCheckParamsProvider.buildCheckParams())
                )
            )
            addAll(settingsContentMapper.getBaseItems(user))
        }
    }.asLiveData(context = coroutineContext, timeoutInMs = 0L)

    fun wannaLogOut() {
        launch {
            // Any exception from showLoading, delay or logout is caught here, so the two cleanup
            // calls after this block still run.
            runCatching {
                globalBlockLoading.showLoading()
                // The loader stays visible for at least 300 ms before logout starts.
                delay(300L)
                userRepository.logout()
            }

            globalBlockLoading.hideLoading()
            // Remember-me is set to true even when logout threw.
            userRepository.setRememberMe(isRemember = true)
        }
    }
}
