package com.welteza.app.model

import http.logging.HttpData as HttpRecord
import java.io.Serializable

/**
 * throwableMap pairs each Throwable with a Long under a String key.
 */
data class NetworkTraffic(
    val httpDataList: List<HttpRecord>,
    val throwableMap: Map<String, Pair<Throwable, Long>>,
) : Serializable
