/*
 * Turns the proxy URL setting into a list of display items, rebuilt by
 * ProxyItemsFactory.buildItems each time the URL flow emits.
 */
package app.ui.proxysettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.contracts.ProxySettings
import app.proxy.ProxyItemsFactory
import app.ui.base3.BaseViewModel
import adapter.ListItem
import kotlinx.coroutines.flow.map

class SettingsProxyViewModel(
    proxySettings: ProxySettings,
    settingsProxyContentMapper: ProxyItemsFactory
) : BaseViewModel() {

    /**
     * asLiveData collects the mapped flow only while the LiveData has active observers, running in
     * the view model's coroutine context.
     */
    val state: LiveData<List<ListItem>> = proxySettings.proxyUrlFlow()
        .map(settingsProxyContentMapper::buildItems)
        .asLiveData(coroutineContext)
}
