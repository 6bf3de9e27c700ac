/*
 * Hands a stake deep link, with its match and stake ids, to the stake executor obtained from
 * KoinHelper in the authorized zone, reporting success regardless of the outcome.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.Fragment
import com.welteza.app.model.KoinHelper

class StakeDeepLinkNavCmd(
    private val stakeId: Long,
    private val matchId: Long,
    private val deepLink: Uri?,
) : AbstractNavCmd(), LogDeletable {

    override val zone = NavCmd.Zone.AUTH

    override val uniqueLabel: String = "Stake DeepLink"

    override fun description(): String {
        return "stakeId = $stakeId matchId = $matchId"
    }

    override fun executeWithActivity(
        activity: Activity?,
        args: Map<String, Any?>,
    ): Boolean {
        KoinHelper.stakeExecutor.execute(deepLink, matchId, stakeId)
        return true
    }

    override fun executeWithFragment(
        fragment: Fragment?,
        args: Map<String, Any?>,
    ): Boolean {
        // A null fragment passes a null activity through; requireActivity throws if the fragment
        // is not attached.
        executeWithActivity(fragment?.requireActivity(), args)
        return true
    }
}
