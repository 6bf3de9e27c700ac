/*
 * A no-argument callback that runs the session-login navigation command, passing true, against the
 * given activity.
 */
package login

import com.welteza.app.model.navCmd.LoginViaSessionNavCmd
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity

class LoginViaSessionAction(
    private val activity: MonoColoredActivity,
) : () -> Unit {

    override fun invoke() {
        LoginViaSessionNavCmd(true).execute(activity)
    }

}
