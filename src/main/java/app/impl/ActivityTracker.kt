/*
 * Keeps every activity that has been created and not yet destroyed, in creation order, so
 * getActivity returns the newest one still alive, or null when there is none. Only the create and
 * destroy callbacks change the list; the other callbacks leave it unchanged.
 */
package app.impl

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.actions.ActivityProvider

class ActivityTracker : Application.ActivityLifecycleCallbacks, ActivityProvider {

    private val activities = ArrayList<Activity>()

    override fun getActivity(): Activity? {
        return activities.lastOrNull()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }
}
