/*
 * Carries two URL strings, one for tags and one for category hints.
 */
package com.welteza.app.remote.model

data class MatchAdditionalInfoSettings(
    val tagsUrl: String,
    val categoryHintsUrl: String,
)
