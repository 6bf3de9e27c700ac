/*
 * Carries just a private Int flag, 0 by default, and supports Java serialization.
 */
package com.welteza.app.remote.model

import java.io.Serializable

data class AdditionalPhoneSettings(
    private val flag: Int = 0,
) : Serializable
