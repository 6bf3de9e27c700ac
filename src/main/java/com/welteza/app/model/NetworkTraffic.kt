/*
 * Serializable bundle of logged HTTP data and string-keyed throwables, each paired with a number.
 */
package com.welteza.app.model

import http.logging.HttpData
import java.io.Serializable

data class NetworkTraffic(
    val httpDataList: List<HttpData>,
    val throwableMap: Map<String, Pair<Throwable, Long>>,
) : Serializable
