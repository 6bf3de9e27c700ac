/*
 * Navigates to the native identification order-sent screen through a global navigation action when
 * executed with a controller.
 */
package com.welteza.app.ui.identificationFlow.identificationNative.navCommand

import androidx.navigation.NavController

import com.welteza.app.IdentificationNativeNavigationDirections

class IdentNavCmdOrderSent : IdentNativeNavCmd {
    override fun execute(controller: NavController) {
        controller.navigate(IdentificationNativeNavigationDirections.actionGlobalIdentificationNativeOrderSentFragment())
    }
}
