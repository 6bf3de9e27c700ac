/*
 * Lifecycle callbacks that run the locale applier only from onActivityCreated; every other hook is
 * empty. The constructor accepts an ActivityLocaleApplier but stores it as a plain function.
 */
package app.locale

import android.app.Activity
import android.app.Application
import android.os.Bundle

internal class ActivityLocaleCallbacks(
    callback: ActivityLocaleApplier
) : Application.ActivityLifecycleCallbacks {
    private val callback: (Activity) -> Unit = callback

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // This runs for every new activity instance, including one recreated after a configuration
        // change, so the locale is applied again each time.
        callback.invoke(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
