package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * The rules link of the BestExpress screen: opens the common rules screen.
 */
object BestExpressRulesNavCmd : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH
    override val uniqueLabel: String = "DalvaZa. Rules"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Any {
        return RulesNavCmd().execute(activity, args)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Any {
        return RulesNavCmd().execute(fragment, args)
    }
}
