/*
 * Root beta-test navigation command: it picks a concrete screen command when it runs and hands the
 * call to that command. Each execute first checks availability. It then reads the current
 * beta-test state from the repository and, for the SUBSCRIBED status, a flag from storage. Because
 * of this, the screen chosen follows the state at call time, not at construction.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.BetaTesterState
import adminapi.model.BetaTestStatus
import com.welteza.app.model.KoinHelper

class BTNavCmd(
  private val needUpdate: Boolean,
  private val checkAvailability: Boolean,
) : AbstractNavCmd() {

  override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

  override val uniqueLabel: String = "Beta test. Base root"

  /**
   * Maps the state to a screen command. For example, Success with SUBSCRIBED and the flag false
   * gives BTSubscribed1NavCmd. Any Unauthorized, Loading or Error state gives BTActualizeNavCmd.
   */
  private fun createNavCmd(): NavCmd {
    val state = KoinHelper.betaTestRepository.getState().value

    val res: MonoColoredNavCmd = when (state) {
      is BetaTesterState.Unauthorized, is BetaTesterState.Loading, is BetaTesterState.Error -> BTActualizeNavCmd(needUpdate)
      is BetaTesterState.Success -> {
        when (state.status) {
          BetaTestStatus.ON_REVIEW -> BTOnReviewNavCmd(needUpdate)
          BetaTestStatus.SUBSCRIBED -> {
            // The first Subscribed screen is shown until storage reports it seen; this command
            // only reads the flag.
            // OfflineModeStore keeps the "first Subscribed screen seen" flag under isOfflineMode.
            val hasSeenSubscribed = KoinHelper.betaTestStorage.isOfflineMode()
            if (hasSeenSubscribed) {
              BTSubscribed2NavCmd(needUpdate)
            } else {
              BTSubscribed1NavCmd(needUpdate)
            }
          }
          BetaTestStatus.NOT_SUBSCRIBED -> BTNotSubscribedNavCmd(needUpdate)
        }
      }
    }
    return res
  }

  private fun isAvailable(): Boolean {
    // When checkAvailability is false, neither the remote settings nor the check params are read.
    val isAvailable = if (checkAvailability) {
      val settings = KoinHelper.remoteSettingsGetter.betaTest.value
      settings.isAvailable(KoinHelper.acCheckParamsProvider.buildCheckParams())
    } else {
      true
    }
    return isAvailable
  }

  override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Any {
    // Returns false without navigating when unavailable; otherwise it returns whatever the chosen
    // command's execute returns.
    return if (!isAvailable()) {
      false
    } else {
      createNavCmd().execute(activity, args)
    }
  }

  override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Any {
    return if (!isAvailable()) {
      false
    } else {
      createNavCmd().execute(fragment, args)
    }
  }
}
