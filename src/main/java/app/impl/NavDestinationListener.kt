/*
 * On every destination change, sets the queue's splash flag and retries delivery, so queued
 * commands flush once navigation leaves the splash fragment.
 */
package app.impl

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.welteza.app.kz.R

class NavDestinationListener(private val queue: NavCmdQueue) :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        queue.isSplashShown = destination?.id == R.id.splashFragment
        queue.handleDeepLink("destination changed")
    }
}
