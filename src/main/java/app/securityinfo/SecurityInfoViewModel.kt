/*
 * Exposes security screen items built from the user, quick-login state and the hide-balance
 * setting.
 */
package app.securityinfo

import androidx.lifecycle.asLiveData
import app.contracts.QuickLoginStore
import app.contracts.UiSettingsStore
import app.domain.auth.UserSession
import securitysettings.SecurityItemsBuilder
import app.ui.base3.BaseViewModel
import kotlinx.coroutines.flow.combine

class SecurityInfoViewModel(
    uiSettings: UiSettingsStore,
    userRepository: UserSession,
    quickLoginStorage: QuickLoginStore,
    securityInfoContentMapper: SecurityItemsBuilder,
) : BaseViewModel() {
    /**
     * combine emits nothing until each of the three flows has emitted once, then rebuilds on every
     * emission; a timeout of 0 stops collection as soon as no observers remain.
     */
    val viewItems = combine(
        userRepository.observeUser(),
        quickLoginStorage.quickLoginFlow(),
        uiSettings.hideBalanceFlow,
    ) { user, quickLogin, settingEnabled ->
        securityInfoContentMapper.buildItems(user, quickLogin, settingEnabled)
    }.asLiveData(timeoutInMs = 0L)
}
