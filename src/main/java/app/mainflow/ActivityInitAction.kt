/*
 * Clears the main activity's loading dialog holder when invoked.
 */
package app.mainflow

import com.welteza.app.ui.mainFlow.MainActivity

class ActivityInitAction(
    private val activity: MainActivity,
) : () -> Unit {

    override fun invoke() {
        activity.clearLoadingDialogHolder()
    }
}
