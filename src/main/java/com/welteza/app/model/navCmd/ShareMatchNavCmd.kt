/*
 * Builds an AppsFlyer invite link for one match and, once it is generated, offers it as plain text
 * in a system share chooser. Generation is asynchronous: the method returns true as soon as the
 * request is made, and the chooser opens only from the listener callback. Calls from a fragment
 * use its host activity.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.appsflyer.share.LinkGenerator
import com.appsflyer.share.ShareInviteHelper
import com.welteza.app.model.KoinHelper

class ShareMatchNavCmd(private val matchId: Long) : AbstractNavCmd() {

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override fun description(): String {
        return "With id = $matchId"
    }

    override val uniqueLabel: String
        get() = "Share match"

    override fun executeWithActivity(
        activity: Activity?,
        args: Map<String, Any?>
    ): Boolean {
        activity ?: return false

        val linkGenerator = ShareInviteHelper.generateInviteUrl(activity)
        // The match is encoded three ways: a match_id parameter, a deep_link_value from the
        // deep-link analyzer, and a deeplink path; e.g. matchId 42 gives the path "match?id=42".
        linkGenerator.addParameter("match_id", matchId.toString())
        linkGenerator.addParameter("deep_link_value", KoinHelper.deepLinkAnalyzer.getMatchDeepLinkValue(matchId))
        linkGenerator.setDeeplinkPath("match?id=$matchId")
        val listener = object : LinkGenerator.ResponseListener {
            override fun onResponse(link: String?) {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, link)
                // A null title lets the chooser show its default heading.
                activity.startActivity(Intent.createChooser(intent, null))
            }

            override fun onResponseError(error: String?) {
            }
        }
        linkGenerator.generateLink(activity, listener)
        // True means only that the link request was started, not that anything was shared.
        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }
}
