/*
 * Screen state: typed text, inline error string resource, loading flag.
 */
package app.authorization.sessionsignin

import androidx.annotation.StringRes

data class SessionSignInState(
  val sessionText: String = "",
  @StringRes
  val sessionError: Int? = null,
  val isLoading: Boolean = false,
)
