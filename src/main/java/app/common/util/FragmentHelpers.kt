/*
 * Null-tolerant helpers that push a toolbar model to a fragment's host activity, reach a
 * fragment's child manager, and ask refreshable fragments to refresh.
 */
package app.common.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.card.Refreshable
import app.ui.support.ToolbarActivityModel
import app.ui.support.ToolbarListener

/**
 * Does nothing when the fragment is null or its activity is not a ToolbarListener.
 */
fun sendModelToActivity(fragment: Fragment?, model: ToolbarActivityModel) {
    // using fragment to get activity
    val activity = fragment ?: return

    (activity.activity as? ToolbarListener)?.onToolbarModel(model)
}

@JvmName("sendModelToActivityExt")
fun Fragment?.sendModelToActivity(model: ToolbarActivityModel) = sendModelToActivity(this, model)

fun Fragment?.getChildFragmentManager(): FragmentManager? {
    return if (this != null) this.childFragmentManager else null
}

/**
 * Calls refresh on each fragment in this manager that implements Refreshable and skips the others;
 * fragments in nested child managers are not visited.
 */
fun FragmentManager.notifyFragmentsOnDestroy() {
    fragments.forEach { fragment ->
        if (fragment is Refreshable) {
            fragment.refresh()
        }
    }
}
