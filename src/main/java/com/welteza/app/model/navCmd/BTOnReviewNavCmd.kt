/*
 * Navigation command for the beta-test screen shown when the status is ON_REVIEW. It navigates by
 * a global action that carries needUpdate, and it can build the matching fragment argument Bundle.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import app.betatest.ui.BTOnReviewFragmentArgs
import com.welteza.app.kz.R
import app.navigation2.ActionGlobalBtOnReviewFragment
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity

class BTOnReviewNavCmd(
  private val needUpdate: Boolean,
  override val fromBackStack: Boolean = false,
) : MonoColoredNavCmd() {

  override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

  override val fragmentId: Int = R.id.btOnReviewFragment
  override val uniqueLabel: String = "Beta test. State: OnReview"

  override fun executeWithMonoColoredActivity(
    navController: NavController,
    activity: MonoColoredActivity,
    args: Map<String, Any?>
  ) {
    navController.navigate(ActionGlobalBtOnReviewFragment(needUpdate))
  }

  /**
   * The Bundle holds the same needUpdate as the navigate action, so both paths give the fragment
   * equal arguments; a command built with true yields needUpdate true.
   */
  override fun generateBundle(): Bundle {
    val map = HashMap<String, Any>()
    map["needUpdate"] = needUpdate
    return BTOnReviewFragmentArgs(map).toBundle()
  }
}
