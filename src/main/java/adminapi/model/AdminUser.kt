/*
 * Holds an admin's login, auth token and session hash, serializable by kotlinx and by Java.
 */
package adminapi.model

import java.io.Serializable

@kotlinx.serialization.Serializable
data class AdminUser(
    val login: String,
    val authToken: String,
    val sessionHash: String
): Serializable
