/*
 * Stands for the register entry point without choosing a step itself. Both execute methods build a
 * fresh RegisterStep1NavCmd from the same phone and promo code and return its result unchanged.
 */
package com.welteza.app.model.forScreens.authFlow

import android.app.Activity

import androidx.fragment.app.Fragment

import com.welteza.app.model.navCmd.NavCmd

import java.io.Serializable

data class RegisterNavCmd(
    private val phone: String?,
    private val promoCode: String?,
    override val uniqueLabel: String = "Auth. Register screen (system decides)"
) : NavCmd, Serializable {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        // The delegate gets its own default label and fromBackStack false, whatever label this
        // command holds.
        return RegisterStep1NavCmd(phone, promoCode).executeWithActivity(activity, args)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return RegisterStep1NavCmd(phone, promoCode).executeWithFragment(fragment, args)
    }

    override fun description(): String {
        return "Always will open Register (step 1) screen"
    }
}
