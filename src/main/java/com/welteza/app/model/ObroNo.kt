package com.welteza.app.model

import java.io.Serializable

/**
 * Java serialization of this class requires ApiSign to be serializable as well.
 */
data class ObroNo(
    val apiSign: ApiSign,
    val isEnabled: Boolean
) : Serializable
