/*
 * Applies a stored promo code to the hosting activity, but only if that activity implements
 * PromoCodeApplicator. The fragment path resolves the fragment's activity and hands off to the
 * activity path, so both paths give the same result.
 */
package com.welteza.app.model.forScreens.othersFlow

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.common.other.PromoCodeApplicator

data class ApplyPromoCodeNavCmd(override val uniqueLabel: String = "Apply promoCode", private val promoCode: String) :
    NavCmd {
    override val zone = NavCmd.Zone.NOT_AUTH

    override fun description(): String = "With promoCode = $promoCode"

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        if (activity == null) return false

        // An activity that does not implement PromoCodeApplicator makes the command return false
        // without applying anything.
        val promoCodeApplicator = activity as? PromoCodeApplicator ?: return false

        promoCodeApplicator.applyPromoCode(promoCode)

        return true
    }
}
