/*
 * Pairs a Language with its display name and sort order.
 */
package com.welteza.app.model

import java.io.Serializable

data class ServerLanguage(
    private val id: Int,
    val name: String,
    val order: Int,
    val language: Language
) : Serializable
