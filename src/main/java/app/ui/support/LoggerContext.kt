package app.ui.support

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.actions.Logger

class LoggerContext(
    val logger: Logger,
    fragmentActivity: FragmentActivity?
) {
    /**
     * Exposes the given activity only as a plain Activity; null when none was given.
     */
    val activity: Activity? = fragmentActivity
}
