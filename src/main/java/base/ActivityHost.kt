package base

import android.app.Activity

/**
 * The activity that a screen host runs in.
 */
class ActivityHost(val activity: Activity)
