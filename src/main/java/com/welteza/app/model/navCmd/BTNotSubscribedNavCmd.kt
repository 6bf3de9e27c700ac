/*
 * Navigation command for the beta-test screen shown when the status is NOT_SUBSCRIBED. It opens
 * the fragment through a global action that carries needUpdate, and generateBundle packs the same
 * flag under the "needUpdate" key into that fragment's argument Bundle.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.kz.R
import app.navigation2.ActionGlobalBtNotSubscribedFragment
import app.subscription.BTNotSubscribedFragmentArgs
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity

class BTNotSubscribedNavCmd(
  private val needUpdate: Boolean,
  override val fromBackStack: Boolean = false,
) : MonoColoredNavCmd() {

  override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

  override val fragmentId: Int = R.id.btNotSubscribedFragment
  override val uniqueLabel: String = "Beta test. State: NotSubscribed"

  override fun executeWithMonoColoredActivity(
    navController: NavController,
    activity: MonoColoredActivity,
    args: Map<String, Any?>
  ) {
    // The args map passed in is ignored; only the constructor's needUpdate reaches the fragment.
    navController.navigate(ActionGlobalBtNotSubscribedFragment(needUpdate))
  }

  override fun generateBundle(): Bundle {
    val map = HashMap<String, Any>()
    map["needUpdate"] = needUpdate
    return BTNotSubscribedFragmentArgs(map).toBundle()
  }
}
