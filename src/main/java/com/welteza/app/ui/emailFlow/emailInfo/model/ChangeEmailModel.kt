/*
 * Row labelled as change email, shown for a confirmed email, that opens the change-email screen
 * with the back-button flag set.
 */
package com.welteza.app.ui.emailFlow.emailInfo.model

import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.SettingModel

object ChangeEmailModel : SettingModel.Navigational(labelRes = R.string.change_email) {
    override fun execute(environment: SettingModel.Navigational.Environment) {
        val direction = MobileNavigationDirections
                .actionGlobalChangeEmailFragment()
                .setFlags(1) // show back button

        // Navigates through the host's navigation controller.
        environment.navController.navigate(direction)
    }
}
