/*
 * Exposes a read-only API URL string that may be null.
 */
package com.welteza.app.network

interface PushApiInformant {

    val currentApiUrl: String?
}
