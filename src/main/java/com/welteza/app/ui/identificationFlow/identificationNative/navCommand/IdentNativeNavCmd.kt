/*
 * Declares a navigation step that acts on a given NavController.
 */
package com.welteza.app.ui.identificationFlow.identificationNative.navCommand

import androidx.navigation.NavController

interface IdentNativeNavCmd {
    fun execute(controller: NavController)
}
