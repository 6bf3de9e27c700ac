/*
 * Java-serializable data class whose only state is a private Int flag defaulting to 0.
 */
package com.welteza.app.remote.model

import java.io.Serializable

data class AdditionalPaymentsSettings(
    private val flag: Int = 0,
) : Serializable
