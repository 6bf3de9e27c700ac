package app.cyvoza.handler

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.welteza.app.model.navCmd.NavCmd

class NavCommandHandler {

	val navCommands: MutableLiveData<NavCmd?> = MutableLiveData()

	/**
	 * Posts, so a view model may navigate from any thread; the observer runs the command on the
	 * main thread. Several posts before delivery keep only the last.
	 */
	fun navigate(navCmd: NavCmd) {
		navCommands.postValue(navCmd)
	}

	fun observeNavCommands(activity: AppCompatActivity) {
		// Cleared before executing so a command runs once and is not replayed to a new observer;
		// the null this posts is ignored.
		navCommands.observe(activity) { navCmd ->
			navCmd?.let {
				navCommands.value = null
				navCmd.execute(activity)
			}
		}
	}

	fun observeFragmentNavCommands(fragment: Fragment, useParentFragment: Boolean) {
		navCommands.observe(fragment.viewLifecycleOwner) { navCmd ->
			navCmd?.let {
				navCommands.value = null
				// Falls back to the fragment itself when it has no parent.
				navCmd.execute(if (useParentFragment) fragment.parentFragment ?: fragment else fragment)
			}
		}
	}
}
