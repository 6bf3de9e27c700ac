/*
 * Serializable sport entry, in which only matchCount may be null.
 */
package com.welteza.app.model

import java.io.Serializable

data class Sport(
        val id: Int,
        val name: String,
        val matchCount: Int?,
        val isLive: Boolean
): Serializable
