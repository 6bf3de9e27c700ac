/*
 * Serializable pair of flags for accepting any coefficient or an increased one.
 */
package com.welteza.app.model

import java.io.Serializable

data class BetSettingsWrapper(
    val isAnyCoeff: Boolean,
    val isIncreasedCoeff: Boolean
) : Serializable
