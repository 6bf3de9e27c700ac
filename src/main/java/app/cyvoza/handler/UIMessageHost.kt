/*
 * Gives message handlers an optional activity and a lifecycle owner.
 */
package app.cyvoza.handler

import android.app.Activity
import androidx.lifecycle.LifecycleOwner

interface UIMessageHost : UIMessageCallbacks {
    fun getActivity(): Activity?
    val lifecycleOwner: LifecycleOwner
}
