/*
 * Ends the auth flow by finishing the current activity. If the launching intent holds a deep link
 * and the user is already authorized, the main activity is started with that link first.
 */
package com.welteza.app.model.forScreens.authFlow

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.mainFlow.launch.createMainActivityStarter
import com.welteza.app.util.getDeepLinkFromIntent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.Serializable

data class AuthFinishNavCmd(override val uniqueLabel: String = "Auth. Finish") : NavCmd, KoinComponent, Serializable {

    override val zone = NavCmd.Zone.NOT_AUTH

    private val olimpAppEnvironment by inject<OlimpAppEnvironment>()

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return concreteExecute(activity)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // The fragment path uses the fragment's host activity, which is null when the fragment is
        // not attached.
        return concreteExecute(fragment?.activity)
    }

    private fun concreteExecute(activity: Activity?): Boolean {
        // Returns false without acting when there is no activity to finish.
        activity ?: return false

        // The deep link is read from the intent that started this activity, not from args.
        val deepLink = getDeepLinkFromIntent(activity.intent)

        // An authorized user with a pending deep link is sent on to the main screen with it
        if (deepLink != null && olimpAppEnvironment.isAuthorized()) {
            createMainActivityStarter(activity, deepLink).start()
            activity.finish()
        } else {
            activity.finish()
        }

        // Returns true even without a deep link or authorization, since the activity is finished
        // either way.
        return true
    }
}
