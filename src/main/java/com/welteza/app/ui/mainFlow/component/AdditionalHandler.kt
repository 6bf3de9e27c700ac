/*
 * Offers logged-in and logged-out menu hooks whose empty bodies leave the menu unchanged.
 */
package com.welteza.app.ui.mainFlow.component

import android.view.Menu

class AdditionalHandler {

    fun handleUserNotLogged(menu: Menu) {
    }

    fun handleUserLogged(menu: Menu) {
    }
}
