/*
 * Handles a Firebase Dynamic Links result on the splash screen. It picks the link URI and resolves
 * it to a navigation command through a DeepLinkAnalyzer fetched from Koin. It then hands the
 * command to the splash fragment's view model, redirecting auth-zone commands to login when no
 * user is logged in.
 */
package app.splash

import android.content.Intent
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import app.common.util.extractUri
import com.welteza.app.model.navCmd.LoginNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.splashFlow.SplashFragment
import com.welteza.app.uiCore.BaseActivity
import com.welteza.app.model.navCmd.LogDeletable
import app.deeplinkapi.DeepLinkAnalyzer
import org.koin.java.KoinJavaComponent

class DeepLinkListener(
    private val intent: Intent,
    private val activity: BaseActivity,
    private val fragment: SplashFragment
) : OnCompleteListener<PendingDynamicLinkData> {

    override fun onComplete(task: Task<PendingDynamicLinkData>) {
        // The dynamic link is used only when the task succeeded and its result carries a link;
        // otherwise the URI comes from the launch intent.
        val uri = if (task.isSuccessful) {
            task.result?.link ?: intent.extractUri()
        } else {
            intent.extractUri()
        }

        when (val navCmd = KoinJavaComponent.get<DeepLinkAnalyzer>(DeepLinkAnalyzer::class.java).resolve(uri)) {
            null -> {
                fragment.viewModel.navigateToMain(null)
            }
            is LogDeletable -> {
                fragment.viewModel.navigateToMain(navCmd)
            }
            else -> {
                // An unresolvable target still reaches main, and the login command keeps the
                // original URI as deepLink.
                if (navCmd.zone == NavCmd.Zone.AUTH && !activity.userSession.isLoggedIn()) {
                    fragment.viewModel.navigateToMain(LoginNavCmd(deepLink = uri))
                } else {
                    fragment.viewModel.navigateToMain(navCmd)
                }
            }
        }
    }
}
