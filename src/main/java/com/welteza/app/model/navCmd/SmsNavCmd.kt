/*
 * Holds an SMS text as a navigation command in the not-authorized zone; both execute paths return
 * false without acting, so it contributes only its label and text description.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment

class SmsNavCmd(val text: String) : AbstractNavCmd(), LogDeletable {
    override val zone = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String = "Sms"

    override fun description(): String {
        return "With text = $text"
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return false
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return false
    }
}
