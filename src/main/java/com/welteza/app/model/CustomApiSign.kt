package com.welteza.app.model

import java.io.Serializable

/**
 * Java serialization of this class requires ApiSign to be serializable as well.
 */
data class CustomApiSign(
    val apiSign: ApiSign,
    val isEnabled: Boolean
) : Serializable
