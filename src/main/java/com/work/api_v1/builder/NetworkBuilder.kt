/*
 * Concrete builder for the v1 scope, reachable only through create because the constructor is
 * private.
 */
package com.work.api_v1.builder

import com.work.api_v1.NetworkCore
import com.work.api_v1.NetworkProvider
import com.work.api_v1.NetworkScopeV1

class NetworkBuilder private constructor(
    private val url: String,
    private val headers: Map<String, String>,
    private val networkProvider: NetworkProvider
) : NetworkBuilderCommon<NetworkScopeV1>(url, headers, networkProvider) {
    override fun build(): NetworkScopeV1 {
        // The lambda gets the URL, environment and Retrofit assembled by buildInternal and returns
        // a NetworkCore as the NetworkScopeV1 result.
        return buildInternal { url, networkEnvironment, retrofit ->
            NetworkCore(url, networkEnvironment, retrofit)
        }
    }

    companion object {
        fun create(url: String, headers: Map<String, String>, networkProvider: NetworkProvider): NetworkBuilder {
            return NetworkBuilder(url, headers, networkProvider)
        }
    }
}
