/*
 * Holds a single login string and is Serializable, so it can be passed as serialized data.
 */
package com.welteza.app.model

import java.io.Serializable

data class UserMetaData(
    val login: String
) : Serializable
