/*
 * Row labelled as specify email, shown when no email is set, that opens the set-email screen with
 * the back-button flag set.
 */
package com.welteza.app.ui.emailFlow.emailInfo.model

import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.SettingModel

object SpecifiedEmailModel : SettingModel.Navigational(labelRes = R.string.specify_email) {
    override fun execute(environment: SettingModel.Navigational.Environment) {
        val direction = MobileNavigationDirections
                .actionGlobalSetEmailFragment()
                .setFlags(1) // show back button

        // Navigates through the host's navigation controller.
        environment.navController.navigate(direction)
    }
}
