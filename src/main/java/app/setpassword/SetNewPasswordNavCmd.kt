/*
 * Navigation command that opens the authorization screen on its new-password route, carrying the
 * bundle it was built with. A fragment call is forwarded to the activity path using the fragment's
 * activity; a missing activity is logged and reported as false, otherwise the screen is started
 * and true is returned.
 */
package app.setpassword

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.Fragment
import app.logging.LogHub
import app.navigation.AuthorizationPaths
import com.welteza.app.model.NewPasswordBundle
import com.welteza.app.model.navCmd.AbstractNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.authorization.AuthorizationActivity

class SetNewPasswordNavCmd(val newPasswordBundle: NewPasswordBundle) : AbstractNavCmd() {
    override val uniqueLabel = "Set new password flow"
    override val zone = NavCmd.Zone.AUTH
    /**
     * Built once per instance from AuthorizationPaths.NewPassword and parsed into a Uri on each
     * launch.
     */
    val deepLinkUrl = "https://com.work/authorization/${AuthorizationPaths.NewPassword}"

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Any {
        return executeWithActivity(fragment?.activity, args)
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        if (activity == null) {
            LogHub.broadcaster.logMessage("Activity is null")
            return false
        }
        AuthorizationActivity.Starter.start(
            activity,
            deepLink = Uri.parse(deepLinkUrl),
            newPasswordBundle = newPasswordBundle
        )
        return true
    }
}
