/*
 * Declares an on/off proxy switch, adding and removing proxy URLs, and a mutable flow of the whole
 * Proxy.
 */
package app.contracts

import com.welteza.app.model.Proxy
import com.welteza.app.model.ProxyUrl
import kotlinx.coroutines.flow.MutableStateFlow

interface ProxySettings {
    fun getProxy(): Proxy
    fun setEnabled(isEnabled: Boolean)
    fun addProxyUrl(proxyUrl: ProxyUrl)
    fun removeProxyUrl(proxyUrl: ProxyUrl)
    fun proxyUrlFlow(): MutableStateFlow<Proxy>
}
