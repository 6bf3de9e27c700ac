/*
 * Deletes the global log file in the background, and both entry points report true whatever
 * happens. KoinHelper.globalLogActions is the coroutine scope for launch, so the command returns
 * before the deletion finishes.
 */
package com.welteza.app.model.navCmd

import app.actions.DeleteGlobalLogFileAction
import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.KoinHelper
import kotlinx.coroutines.launch

object DeleteGlobalLogNavCmd: AbstractNavCmd(), LogDeletable {

    override val zone: Zone = Zone.NOT_AUTH
    override val uniqueLabel: String = "Delete \"Global\" log"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        with(KoinHelper.globalLogActions) {
            // this@with hands the scope object itself to the action, and the trailing () then
            // invokes the action.
            launch { DeleteGlobalLogFileAction(this@with)() }
        }
        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // The activity argument is not used by the activity path, so the fragment only has to
        // reach that shared code.
        executeWithActivity(fragment?.requireActivity(), args)
        return true
    }
}
