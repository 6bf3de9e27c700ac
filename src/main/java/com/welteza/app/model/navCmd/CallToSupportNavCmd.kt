/*
 * Opens the dialer with the support phone number. The number is read from the remote settings each
 * time the command runs, not once when the object is created, because the command is a single
 * shared object.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.analytics.events.ChooseSupportEvent
import app.common.util.showNoAppToast
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.SupportType

object CallToSupportNavCmd: AbstractNavCmd() {

    override val zone = Zone.NOT_AUTH

    override val uniqueLabel: String = "Call to customer support (via phone)"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        if (activity == null) return false

        // Reads the current value of the settings flow, so the number used is whatever the
        // settings hold at the moment the command runs.
        val phone = remoteSettingsGetter.infoFlow.value.additionalInfoSettings.supportPhone

        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$phone")
        }
        // The support-choice analytics event is reported only when a dialer app exists, so an
        // attempt that ends in the no-app toast is not counted.
        if (intent.resolveActivity(activity.packageManager) != null) {
            KoinHelper.appReport.report(ChooseSupportEvent(SupportType.CALL))
            activity.startActivity(intent)
        } else {
            activity.showNoAppToast()
        }

        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }
}
