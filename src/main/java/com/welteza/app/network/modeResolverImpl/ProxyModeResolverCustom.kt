/*
 * Resolves the API URL to the fixed apiUrl given at construction, ignoring context and
 * environment, so every call returns the same string.
 */
package com.welteza.app.network.modeResolverImpl

import android.content.Context
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.network.ProxyModeResolver
import com.welteza.app.util.ptl

class ProxyModeResolverCustom(
    private val apiUrl: String
) : ProxyModeResolver {

    override suspend fun loadUrl(
        context: Context,
        olimpAppEnvironment: OlimpAppEnvironment
    ): String {
        ptl("call")
        return apiUrl
    }
}
