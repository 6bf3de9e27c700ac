/*
 * Serializable pair of a value string and an event id, both non-null.
 */
package com.welteza.app.model

import java.io.Serializable

data class TotalOrHandicapModel(
    val value: String,
    val eventId: String
) : Serializable
