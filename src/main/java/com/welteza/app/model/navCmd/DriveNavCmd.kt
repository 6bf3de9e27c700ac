/*
 * Navigates the main activity's NavController to the drive destination and carries a
 * MainNavCmdBundle built from the constructor's display options. The constructor folds every
 * option into that bundle and hands it to MainNavCmd. createBundle turns the bundle into an
 * Android Bundle under the key "mainNavCmdBundle". executeWithMainActivity navigates with one of
 * two generated global actions. The command reports the NOT_AUTH zone, the driveFragment
 * destination id and the label "Drive".
 */
package com.welteza.app.model.navCmd


import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavController


import app.ui.driveFlow.DriveNavArgs

import app.navigation2.ActionGlobalDriveFragment
import app.navigation2.ActionGlobalDriveFragmentNoAnim

import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity

import java.io.Serializable

/**
 * Every argument is optional. For example, DriveNavCmd(noAnim = true) yields a bundle with noAnim
 * true, ToolbarConfig(true, true), HideOrdinarStrategy.UI_AND_DATA, null keys and all other flags
 * false, and that bundle later selects ActionGlobalDriveFragmentNoAnim.
 */
class DriveNavCmd(
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(true, true),
    scrollIfCurrent: Boolean = false,
    bottomMenuEntry: String? = null,
    isCouponAllowed: Boolean = false,
    initialColorConfig: ColorConfig? = null,
    hideOrdinarStrategy: HideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
    isNotAuthButtonsAllowed: Boolean = false
) : MainNavCmd(
    mainNavCmdBundle = MainNavCmdBundle(
        noAnim = noAnim,
        forceOther = forceOther,
        menuItemKey = menuItemKey,
        toolbarConfig = toolbarConfig,
        fromBackStack = fromBackStack,
        scrollIfCurrent = scrollIfCurrent,
        bottomMenuEntry = bottomMenuEntry,
        isCouponAllowed = isCouponAllowed,
        initialColorConfig = initialColorConfig,
        hideOrdinarStrategy = hideOrdinarStrategy,
        isNotAuthButtonsAllowed = isNotAuthButtonsAllowed
    )
) {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH
    override val fragmentId: Int = R.id.driveFragment
    override val uniqueLabel: String = "Drive"

    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        val map = HashMap<String, Any?>()
        if (bundle == null) {
            throw IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.")
        }
        map["mainNavCmdBundle"] = bundle
        // The map is wrapped in DriveNavArgs and read back through its arguments, so the result
        // holds only what those arguments contain.
        val navArgs = DriveNavArgs(map)
        val result = Bundle()
        val arguments = navArgs.arguments
        if (arguments.containsKey("mainNavCmdBundle")) {
            // The type check is made on the MainNavCmdBundle class, not on the value, so every
            // non-null value takes the same branch. If the class is Parcelable, the value goes to
            // putParcelable. If it is only Serializable, the value goes to putSerializable. If it
            // is neither, UnsupportedOperationException is thrown. A null value always goes to
            // putParcelable.
            val value = arguments["mainNavCmdBundle"] as MainNavCmdBundle?
            if (!Parcelable::class.java.isAssignableFrom(MainNavCmdBundle::class.java) && value != null) {
                if (!Serializable::class.java.isAssignableFrom(MainNavCmdBundle::class.java)) {
                    throw UnsupportedOperationException(
                        MainNavCmdBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("mainNavCmdBundle", Serializable::class.java.cast(value))
            } else {
                result.putParcelable("mainNavCmdBundle", Parcelable::class.java.cast(value))
            }
        }
        return result
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController
    ) {
        // bundle.noAnim picks the action without animation; both actions carry the same arguments.
        if (bundle.noAnim)
            navController.navigate(ActionGlobalDriveFragmentNoAnim(bundle))
        else
            navController.navigate(ActionGlobalDriveFragment(bundle))
    }
}
