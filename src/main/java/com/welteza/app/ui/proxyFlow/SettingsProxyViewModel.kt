/*
 * Backs the proxy settings screen. It observes the user state LiveData and rebuilds the list rows
 * through the mapper on each emission. It writes the rows' toggle requests into the stored proxy
 * settings. Address-change requests leave as a one-shot event carrying the RC4-encrypted url. The
 * observer is registered for the ViewModel's whole life in init and must be removed in onCleared,
 * or it would keep posting after the ViewModel is gone.
 */
package com.welteza.app.ui.proxyFlow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.deepLink.impl.AndroidAlgorithms
import com.welteza.app.model.NonNullObserver
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.UserState
import com.welteza.app.network.NetworkScopeV1Cleaner
import com.welteza.app.ui.proxyFlow.mapper.SettingsProxyContentMapper
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.LiveEvent
import com.welteza.app.uiCore.listCore.FlexibleItem

class SettingsProxyViewModel(
    private val olimpAppEnvironment: OlimpAppEnvironment,
    private val mapper: SettingsProxyContentMapper,
    private val networkScopeV1Cleaner: NetworkScopeV1Cleaner
) : BaseViewModel() {

    /**
     * One-shot event carrying the encrypted proxy url for an address change; it is only posted by
     * doChangeAddress.
     */
    private val _changeAddressEvent: LiveEvent<String> = LiveEvent()
    val changeAddressEvent = _changeAddressEvent as LiveData<String>

    private val _viewItems: MutableLiveData<List<FlexibleItem>> = MutableLiveData()
    val viewItems = _viewItems as LiveData<List<FlexibleItem>>

    private val userStateObserver = object : NonNullObserver<UserState>() {
        override fun onChangedNonNull(value: UserState) {
            // The user state value itself is not used; each emission just triggers a fresh mapping
            // of the current proxy settings, posted so that it can be called from any thread.
            _viewItems.postValue(mapper.mapContent())
        }
    }

    init {
        olimpAppEnvironment.userStateLiveData().observeForever(userStateObserver)
    }

    override fun onCleared() {
        super.onCleared()
        olimpAppEnvironment.userStateLiveData().removeObserver(userStateObserver)
    }

    fun changeUseProxySetting(toValue: Boolean) {
        val proxySettings = olimpAppEnvironment.userSettings().getProxySettings()
        // Returns early when the requested value already matches, so repeated calls with the same
        // value do nothing, including echoes from the switch when it is bound.
        if (toValue == proxySettings.enabled) return
        // Without a url the proxy stays disabled. Turning it on only starts the address change, so
        // toValue = true with url = null leaves enabled = false and posts the event.
        if (proxySettings.url == null) {
            proxySettings.enabled = false
            if (toValue) {
                doChangeAddress()
            }
            olimpAppEnvironment.notifyAboutChanges()
            return
        }
        proxySettings.enabled = toValue
        olimpAppEnvironment.notifyAboutChanges()
        // Only the path with a url asks the network scope to clean its instance after the flag
        // changes.
        networkScopeV1Cleaner.tryCleanInstance()
    }

    fun doChangeAddress() {
        val url = olimpAppEnvironment.userSettings().getProxySettings().url
        val rc4EncryptedUrl = AndroidAlgorithms.encryptRC4(url, "RC4_KEY_PLACEHOLDER")
        // Falls back to an empty string when encryptRC4 returns null.
        _changeAddressEvent.postValue(rc4EncryptedUrl ?: "")
    }
}
