/*
 * Resolves the API URL to the constructor's defaultApiUrl unconditionally; context and environment
 * are unused, so no network or settings lookup happens here.
 */
package com.welteza.app.network.modeResolverImpl

import android.content.Context
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.network.ProxyModeResolver
import com.welteza.app.util.ptl

class ProxyModeResolverDefault(
    private val defaultApiUrl: String
) : ProxyModeResolver {

    override suspend fun loadUrl(
        context: Context,
        olimpAppEnvironment: OlimpAppEnvironment
    ): String {
        ptl("call")
        return defaultApiUrl
    }
}
