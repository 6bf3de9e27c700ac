/*
 * Immutable pair of a URL string and a timeout value, compared by both fields.
 */
package com.welteza.app.model

data class ConfigSettings(val url: String, val timeout:Long)
