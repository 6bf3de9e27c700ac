/*
 * Carries a nullable percent and three coefficient-correctness flags, serializable by both kotlinx
 * and Java.
 */
package app.drive

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.work.api.model.UserTrimmingInfo")
data class UserTrimmingInfo(
    val percent: Double?,
    val correctKoef: Boolean,
    val softCorrectKoef: Boolean,
    val doubleCorrectKoef: Boolean
) : java.io.Serializable
