/*
 * Pairs a login with a session; it is Java-serializable only, as it lacks the kotlinx annotation.
 */
package adminapi.model

import java.io.Serializable

data class AuthForm(
  val login: String,
  val session: String
): Serializable
