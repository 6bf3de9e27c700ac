/*
 * Command that writes toValue straight to the flags storage's
 * always-show-error-when-adding-to-coupon setting. It ignores the activity argument and sends no
 * analytics event.
 */
package com.welteza.app.model.setting

import android.app.Activity

import com.welteza.app.model.KoinHelper

data class SAlwaysShowErrorWhenAddToCouponCmd(
    private val toValue: Boolean
) : SNavCmd() {

    override val uniqueLabel: String = "Setting. Toggle \"Always show error when add to coupon\""

    override fun execute(activity: Activity?) {
        KoinHelper.flagsStorage.setAlwaysShowErrorWhenAddToCoupon(toValue)
    }

}
