/*
 * Describes navigation to the first register screen, passing an optional phone and promo code. The
 * NavController path and the generateBundle path set the same two arguments, so the fragment sees
 * the same values however it is opened.
 */
package com.welteza.app.model.forScreens.authFlow

import android.os.Bundle

import androidx.navigation.NavController

import com.welteza.app.AuthNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.authFlow.AuthActivity
import com.welteza.app.ui.authFlow.register.step1.RegisterStep1FragmentArgs

import java.io.Serializable

data class RegisterStep1NavCmd(
    private val phone: String?,
    private val promoCode: String?,
    override val uniqueLabel: String = "Auth. Register (step 1) screen",
    override val fromBackStack: Boolean = false
) : AbstractAuthNavCmd(), Serializable {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int = R.id.registerStep1Fragment

    override fun description(): String {
        // A null promo code is printed as the text null, so null gives a new line reading With
        // promoCode = null.
        return super.description() + "\nWith promoCode = $promoCode"
    }

    override fun executeWithAuthActivity(
        navController: NavController,
        activity: AuthActivity,
        args: Map<String, Any?>
    ) {
        navController.navigate(
            AuthNavigationDirections.actionGlobalRegisterStep1Fragment()
                .setPromoCode(promoCode)
                .setPhone(phone)
        )
    }

    override fun generateBundle(): Bundle {
        // Both values go through setters rather than Builder parameters, so either may stay null.
        return RegisterStep1FragmentArgs.Builder()
            .setPromoCode(promoCode)
            .setPhone(phone)
            .build()
            .toBundle()
    }
}
