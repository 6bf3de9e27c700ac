/*
 * Holds an optional proxy URL with a flag for whether it is enabled.
 */
package com.welteza.app.model

import java.io.Serializable

data class Proxy(
    val url: ProxyUrl?,
    val isEnabled: Boolean,
) : Serializable
