/*
 * Navigation command for the first Subscribed screen, which BTNavCmd picks while the storage flag
 * it reads is false. It opens the fragment through a global action that carries needUpdate, and
 * generateBundle builds the same argument as a Bundle.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import app.betatest.BTSubscribed1FragmentArgs
import com.welteza.app.kz.R
import app.navigation2.ActionGlobalBtSubscribed1Fragment
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity

class BTSubscribed1NavCmd(
  private val needUpdate: Boolean,
  override val fromBackStack: Boolean = false,
) : MonoColoredNavCmd() {

  override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

  override val fragmentId: Int = R.id.btSubscribed1Fragment
  override val uniqueLabel: String = "Beta test. State: Subscribed (first seen)"

  override fun executeWithMonoColoredActivity(
    navController: NavController,
    activity: MonoColoredActivity,
    args: Map<String, Any?>
  ) {
    // This command does not set the storage flag, so BTNavCmd keeps choosing this screen until
    // other code changes that flag.
    navController.navigate(ActionGlobalBtSubscribed1Fragment(needUpdate))
  }

  override fun generateBundle(): Bundle {
    val map = HashMap<String, Any>()
    map["needUpdate"] = needUpdate
    return BTSubscribed1FragmentArgs(map).toBundle()
  }
}
