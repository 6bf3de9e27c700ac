/*
 * Navigation command in the AUTH zone that opens the add-to-favourites dialog for one match's
 * FavouriteMatchData. It can run from an Activity or a Fragment. Either way it gets a
 * FragmentManager through the fragmentManager() extension and passes it to one private method. If
 * no manager is found, nothing is shown and false is returned.
 */
package com.welteza.app.model.forScreens.dialogsFlow

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welteza.app.model.FavouriteMatchData
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.favouritesFlow.addToFavourites.AddToFavouritesDialog
import com.welteza.app.util.fragmentManager

class AddToFavouritesNavCmd(
    private val favouriteMatchData: FavouriteMatchData,
    override val uniqueLabel: String = "Add to favourites dialog",
) : NavCmd {
    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return fragment.fragmentManager()?.let { concreteExecute(it) } ?: false
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return activity.fragmentManager()?.let { concreteExecute(it) } ?: false
    }

    /**
     * Returns true as soon as show has been called, so true only means that a FragmentManager was
     * found.
     */
    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        AddToFavouritesDialog.show(favouriteMatchData, fragmentManager)
        return true
    }
}
