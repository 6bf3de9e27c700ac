/*
 * Entry for R.id.nav_support that runs a new SupportNavCmd with the environment's activity and
 * keeps the inherited menu highlighting from NavEntry.
 */
package com.welteza.app.ui.mainFlow.navigation.entries

import android.app.Activity
import android.os.Bundle
import com.welteza.app.R
import com.welteza.app.model.navCmd.SupportNavCmd
import com.welteza.app.ui.mainFlow.navigation.BaseNavigationComponent

class SupportNavEntry: NavEntry(navId = R.id.nav_support) {

    override fun execute(environment: BaseNavigationComponent.Environment, args: Bundle?) {
        SupportNavCmd().executeWithActivity(environment.activity as Activity)
    }
}
