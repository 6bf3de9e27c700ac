/*
 * Builds a navigation command that opens the chest screen inside the mono-colored activity,
 * carrying a required SbaChestBundle and an asRoot flag. executeWithMonoColoredActivity navigates
 * through a global action, and generateBundle builds the matching fragment arguments. Both set
 * asRoot in the same way, so the fragment sees the same values on either path.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.kz.R
import com.welteza.app.model.SbaChestBundle
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import app.navigation2.ActionGlobalSbaChestFragment
import app.alsano.SbaChestFragmentArgs

/**
 * fromBackStack overrides the base property directly. sbaChestBundle has no default, so callers
 * passing it by position must also give fromBackStack first.
 */
class SbaChestNavCmd(
    override val fromBackStack: Boolean = false,
    private val sbaChestBundle: SbaChestBundle,
    private val asRoot: Boolean = true
) : MonoColoredNavCmd() {
    override val fragmentId: Int get() = R.id.sbaChestFragment
    override val zone: NavCmd.Zone get() = NavCmd.Zone.NOT_AUTH
    override val uniqueLabel: String get() = "Sba chest screen"

    override fun executeWithMonoColoredActivity(
        navController: NavController,
        activity: MonoColoredActivity,
        args: Map<String, Any?>
    ) {
        // asRoot defaults to true, so a plain SbaChestNavCmd(sbaChestBundle = b) navigates with
        // asRoot set to true.
        navController.navigate(
            ActionGlobalSbaChestFragment(sbaChestBundle).setAsRoot(asRoot)
        )
    }

    override fun generateBundle(): Bundle {
        return SbaChestFragmentArgs.Builder(sbaChestBundle)
            .setAsRoot(asRoot)
            .build()
            .toBundle()
    }
}
