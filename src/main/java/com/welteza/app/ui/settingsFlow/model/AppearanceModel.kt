/*
 * A stateless object, so one instance serves every list that shows the appearance row. execute
 * navigates with the environment's NavController through the global appearance action.
 */
package com.welteza.app.ui.settingsFlow.model

import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.SettingModel

object AppearanceModel : SettingModel.Navigational(
    titleResId = R.string.appearance,
    drawableResId = R.drawable.ic_paint
) {
    override fun execute(environment: Environment) {
        // Flag 1 makes the appearance screen show its back button
        val action = MobileNavigationDirections.actionGlobalAppearanceFragment().setFlags(1)
        environment.navController.navigate(action)
    }
}
