package com.work.api_v1.model

import com.google.gson.annotations.SerializedName
import com.work.api_v1.NetworkProvider

/**
 * Base of every V1 request body: each body carries the session and the platform; apply() fills
 * them from the provider before the call-specific fields are set.
 */
abstract class OlimpRequest {

    @SerializedName("session")
    var session: String? = null

    @SerializedName("platforma")
    var platform: String? = null

    open fun apply(networkProvider: NetworkProvider) {
        session = networkProvider.getSession()
        platform = networkProvider.getPlatform()
    }
}
