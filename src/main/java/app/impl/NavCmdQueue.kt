/*
 * Queues navigation commands and delivers them as a batch to MainActivity through a LiveData, but
 * only after the splash destination is left. navigate and navigateWithCode add a command, then try
 * to deliver. NavDestinationListener updates isSplashShown and retries on every destination
 * change. The observer executes the batch, removes those exact commands, and clears the LiveData.
 */
package app.impl

import androidx.lifecycle.MutableLiveData
import app.actions.NavCmdRouter
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.mainFlow.MainActivity

class NavCmdQueue : NavCmdRouter {
    /**
     * null means nothing is waiting. Posting null after a batch runs keeps LiveData from replaying
     * that batch to a new observer.
     */
    val commandsLiveData = MutableLiveData<List<NavCmd>?>()
    var pendingCommands: List<PendingNavCmd> = listOf()

    /**
     * Starts as true, so nothing is delivered until a destination change reports a screen other
     * than the splash fragment.
     */
    var isSplashShown = true

    class PendingNavCmd(val id: Int, val navCmd: NavCmd)

    override fun navigate(navCmd: NavCmd) {
        /**
         * Commands sent this way carry Int.MIN_VALUE as their id, so remove never matches them.
         */
        navigateWithCode(Int.MIN_VALUE, navCmd)
    }

    override fun attach(activity: MainActivity) {
        // Without a nav controller, no listener or observer is registered and commands stay
        // pending.
        val navController = activity.navController ?: return
        navController.addOnDestinationChangedListener(
            NavDestinationListener(this)
        )

        commandsLiveData.observe(activity) {
            if (it != null) {
                for (navCmd in it) {
                    navCmd.execute(activity)
                }
                // Identity comparison removes only the executed instances, so commands added after
                // the batch was posted stay queued.
                pendingCommands = pendingCommands.filter { p -> it.none { c -> c === p.navCmd } }
                commandsLiveData.postValue(null)
            }
        }
    }

    // Pending commands are only delivered once the splash screen is gone and someone observes them.
    override fun handleDeepLink(message: String) {
        if (!isSplashShown) {
            // hasActiveObservers is true only while the attached activity is at least STARTED.
            if (commandsLiveData.hasActiveObservers() && pendingCommands.isNotEmpty()) {
                commandsLiveData.postValue(pendingCommands.map { it.navCmd })
            }
        }
    }

    override fun navigateWithCode(id: Int, navCmd: NavCmd) {
        pendingCommands += PendingNavCmd(id, navCmd)
        handleDeepLink("${navCmd::class.java.simpleName} received")
    }

    override fun remove() {
        val commands = pendingCommands.toMutableList()
        // Removes only the first pending command with id 45932. If there is none, nothing changes
        // and no delivery is attempted.
        val command = commands.firstOrNull {
            it.id == 45932
        } ?: return

        commands.remove(command)

        pendingCommands = commands
        handleDeepLink(message = "after remove by id = 45932")
    }
}
