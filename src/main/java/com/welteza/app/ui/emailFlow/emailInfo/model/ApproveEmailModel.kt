/*
 * Row labelled as confirm email that opens the verify-email screen with flags set to 1 to show a
 * back button.
 */
package com.welteza.app.ui.emailFlow.emailInfo.model

import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.SettingModel

object ApproveEmailModel : SettingModel.Navigational(labelRes = R.string.confirm_email) {

    override fun execute(environment: SettingModel.Navigational.Environment) {
        val direction = MobileNavigationDirections
                .actionGlobalVerifyEmailFragment()
                .setFlags(1) // show back button

        // A single shared object, so it keeps no per-row state.
        environment.navController.navigate(direction)
    }
}
