/*
 * Navigation command for the beta-test screen that BTNavCmd picks when the state is Unauthorized,
 * Loading or Error. It opens the fragment through a global action that carries needUpdate, and
 * generateBundle puts the same flag into that fragment's argument Bundle.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.kz.R
import btactualize.BTActualizeFragmentArgs
import app.navigation2.ActionGlobalBtActualizeFragment
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity

class BTActualizeNavCmd(
  private val needUpdate: Boolean,
  override val fromBackStack: Boolean = false,
) : MonoColoredNavCmd() {

  override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

  override val fragmentId: Int = R.id.btActualizeFragment
  override val uniqueLabel: String = "Beta test. State: Unauthorized/Loading/Error"

  override fun executeWithMonoColoredActivity(
    navController: NavController,
    activity: MonoColoredActivity,
    args: Map<String, Any?>
  ) {
    // The action carries only the constructor's needUpdate, and the args map is not read.
    navController.navigate(ActionGlobalBtActualizeFragment(needUpdate))
  }

  override fun generateBundle(): Bundle {
    val map = HashMap<String, Any>()
    map["needUpdate"] = needUpdate
    return BTActualizeFragmentArgs(map).toBundle()
  }
}
