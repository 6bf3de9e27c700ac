/*
 * Entry for R.id.nav_login that leaves the nav controller alone and runs a new LoginNavCmd on the
 * environment's activity, cast to Activity.
 */
package com.welteza.app.ui.mainFlow.navigation.entries

import android.app.Activity
import android.os.Bundle
import com.welteza.app.R
import com.welteza.app.model.forScreens.authFlow.LoginNavCmd
import com.welteza.app.ui.mainFlow.navigation.BaseNavigationComponent

class LoginNavEntry: NavEntry(navId = R.id.nav_login) {

    override fun execute(environment: BaseNavigationComponent.Environment, args: Bundle?) {
        LoginNavCmd().executeWithActivity(environment.activity as Activity)
    }
}
