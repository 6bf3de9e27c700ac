/*
 * Exposes a Jetpack Navigation NavController to the code that navigates with it.
 */
package com.welteza.app.ui.common.other

import androidx.navigation.NavController

interface NavControllerHolder {
    val navController: NavController
}
