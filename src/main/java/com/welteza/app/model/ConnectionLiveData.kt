/*
 * Reports as LiveData whether at least one network with internet capability is available. Only
 * while there are active observers, a ConnectivityManager callback adds networks on onAvailable
 * and removes them on onLost. Each event posts true while the set is non-empty. No value exists
 * before the first event, and onInactive relies on the callback stored by onActive.
 */
package com.welteza.app.model

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import java.util.HashSet

class ConnectionLiveData(
    context: Context
): LiveData<Boolean>() {

    private val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private lateinit var networkCallback: ConnectivityManager.NetworkCallback

    /**
     * Networks reported available and not yet lost; as a set, a repeated onAvailable for one
     * network counts once.
     */
    private val validNetworks: MutableSet<Network> = HashSet()

    private fun createNetworkCallback(): ConnectivityManager.NetworkCallback {
        return object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                validNetworks.add(network)
                notifyAboutChanges()
            }

            override fun onLost(network: Network) {
                validNetworks.remove(network)
                notifyAboutChanges()
            }
        }
    }

    private fun notifyAboutChanges() {
        // postValue may be called from any thread, which suits the connectivity callbacks.
        postValue(validNetworks.size > 0)
    }

    override fun onActive() {
        // A new callback on each activation; onInactive unregisters exactly this stored one.
        networkCallback = createNetworkCallback()
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        cm.registerNetworkCallback(networkRequest, networkCallback)
    }

    override fun onInactive() {
        cm.unregisterNetworkCallback(networkCallback)
    }
}
