/*
 * Opens an external email app addressed to customer support, with a localized subject, through a
 * system app chooser. The fragment entry point reuses the activity path, so both share the same
 * null handling, analytics event and fallback toast.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.common.util.showNoAppToast
import app.analytics.events.ChooseSupportEvent
import com.welteza.app.kz.R
import com.welteza.app.model.SupportType

object EmailToSupportNavCmd : AbstractNavCmd() {

    override val zone = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String = "Email to customer support"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        // Without an activity nothing can be started, so the call reports false.
        activity ?: return false

        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:support@company.example")
            putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.send_email_subject))
        }
        val chooser = Intent.createChooser(intent, activity.getString(R.string.choose_app))
        // The event is reported and the chooser started only when something resolves; otherwise a
        // toast is shown instead.
        if (chooser.resolveActivity(activity.packageManager) != null) {
            appReport.report(ChooseSupportEvent(SupportType.EMAIL))
            activity.startActivity(chooser)
        } else {
            activity.showNoAppToast()
        }
        // True is returned both when the chooser starts and when only the toast appears.
        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }
}
