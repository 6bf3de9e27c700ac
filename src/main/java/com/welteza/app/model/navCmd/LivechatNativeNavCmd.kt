/*
 * Reports a native-chat support choice to analytics and then opens LivechatActivity. It is a
 * singleton object with no state. The fragment entry point delegates to the activity entry point.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.welteza.app.model.SupportType
import com.welteza.app.ui.livechatFlow.LivechatActivity
import app.analytics.events.ChooseSupportEvent

object LivechatNativeNavCmd : AbstractNavCmd() {
    override val zone: Zone = Zone.NOT_AUTH
    override val uniqueLabel: String = "Livechat Native"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        // A null activity returns false; no event is reported and nothing is launched.
        return if (activity == null) {
            false
        } else {
            // The event is reported before startActivity, so it is recorded even if the launch
            // fails.
            appReport.report(
                ChooseSupportEvent(
                    supportType = SupportType.CHAT_NATIVE
                )
            )

            val intent = Intent(activity, LivechatActivity::class.java)

            activity.startActivity(intent)

            true
        }
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // A null fragment, or one with no activity, ends in the false branch above.
        return executeWithActivity(fragment?.activity, args)
    }
}
