/*
 * Contract the sign-in UI relies on: state flow, text edits and sign-in requests.
 */
package app.authorization.sessionsignin

import app.ui.base2.RootComponentView
import app.ui.base2.StateHolder

interface SuccessDialogFragment : RootComponentView, StateHolder<SessionSignInState> {
  fun onSessionSignIn()
  fun onSessionUpdate(sessionText: String)
}
