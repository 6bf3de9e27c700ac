package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.addToQuareNixFlow.AddToFavouriteMatchesDialog
import app.common.util.getChildFragmentManager
import app.common.util.getFragmentManager
import app.drive.Match

class AddToFavouriteMatchesNavCmd(private val match: Match) : AbstractNavCmd() {

    override val zone = NavCmd.Zone.AUTH
    override val uniqueLabel = "Dialog. Add to favourite matches"

    override fun description(): String {
        return "Try to add match with name = ${match.name}"
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        // Returns false when no fragment manager is available, and no dialog is shown.
        val fragmentManager = getFragmentManager(activity) ?: return false

        return concreteExecute(fragmentManager)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // Uses the child manager, so the dialog belongs to this fragment rather than the activity.
        val fragmentManager = fragment.getChildFragmentManager() ?: return false

        return concreteExecute(fragmentManager)
    }

    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        AddToFavouriteMatchesDialog.show(fragmentManager, match)

        return true
    }
}
