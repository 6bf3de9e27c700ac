/*
 * Wraps a list of CustomApiUrl for both kotlinx serialization and Java serialization.
 */
package com.welteza.app.model

import kotlinx.serialization.Serializable

@Serializable
data class CustomApiUrls(val list: List<CustomApiUrl>) : java.io.Serializable
