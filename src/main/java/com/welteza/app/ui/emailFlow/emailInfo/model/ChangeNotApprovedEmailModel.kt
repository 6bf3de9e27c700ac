/*
 * Row labelled as change email, shown for an unconfirmed email, that opens the set-email screen
 * rather than the change-email screen.
 */
package com.welteza.app.ui.emailFlow.emailInfo.model

import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.SettingModel

object ChangeNotApprovedEmailModel : SettingModel.Navigational(labelRes = R.string.change_email) {

    override fun execute(environment: SettingModel.Navigational.Environment) {
        val direction = MobileNavigationDirections
                .actionGlobalSetEmailFragment()
                .setFlags(1) // show back button

        // Navigates through the host's navigation controller.
        environment.navController.navigate(direction)
    }
}
