package com.welteza.app.model.navCmd

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.welteza.app.ui.updateFlow.UpdateActivity

/**
 * Starts UpdateActivity as a separate screen. Returns false without an activity; the fragment path
 * uses the hosting activity.
 */
object UpdateFakePlayMarketNavCmd : AbstractNavCmd() {

    override val zone: Zone = Zone.NOT_AUTH

    override val uniqueLabel = "Update. Description fake \"Play market\" screen"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        if (activity == null) return false

        val intentClz = UpdateActivity::class.java
        val intent = Intent(activity, intentClz)

        activity.startActivity(intent)

        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }
}
