package com.welteza.app.ui.authorization

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.contracts.LoginStorage
import com.welteza.app.model.navCmd.NavCmd

/**
 * Model of the authorization activity. The flows inside it reach the activity only through
 * navigation commands: screen changes through navCommands, dialogs through dialogNavCmd, which the
 * activity receives as its UI events.
 */
class AuthorizationViewModel(
    val loginHintStorage: LoginStorage,
) : ViewModel() {

    val navCommands = NavCmdChannel()

    val dialogNavCmd = NavCmdChannel()

    val uiEvents: NavCmdChannel get() = dialogNavCmd

    fun navigate(navCmd: NavCmd) {
        navCommands.send(navCmd)
    }

    /**
     * Holds the last command until an activity runs it; a command runs once and is not replayed
     * to the next observer (for example after rotation).
     */
    class NavCmdChannel {
        val commands: MutableLiveData<NavCmd?> = MutableLiveData()

        fun send(navCmd: NavCmd) {
            commands.postValue(navCmd)
        }

        fun events(): NavCmdChannel = this

        fun observe(activity: AppCompatActivity) {
            commands.observe(activity) { navCmd ->
                if (navCmd != null) {
                    commands.value = null
                    navCmd.execute(activity)
                }
            }
        }
    }
}
