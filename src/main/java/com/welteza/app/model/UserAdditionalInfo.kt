/*
 * Pairs nullable sbaInfo with a timestamp for kotlinx and Java serialization.
 */
package com.welteza.app.model

import kotlinx.serialization.Serializable

@Serializable
data class UserAdditionalInfo(
    val sbaInfo: SbaInfo?,
    val timestamp: Long
) : java.io.Serializable
