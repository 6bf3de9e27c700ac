/*
 * Holds a proxy URL to use, the text shown for it, and whether that text was encrypted.
 */
package com.welteza.app.model

import java.io.Serializable

data class ProxyUrl(
    val value: String,
    val uiValue: String,
    val isEncrypted: Boolean,
) : Serializable
