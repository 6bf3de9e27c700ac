/*
 * Entry for R.id.nav_register that runs RegisterNavCmd with both arguments null on the
 * environment's activity; the cast throws if that is not an Activity.
 */
package com.welteza.app.ui.mainFlow.navigation.entries

import android.app.Activity
import android.os.Bundle
import com.welteza.app.R
import com.welteza.app.model.forScreens.authFlow.RegisterNavCmd
import com.welteza.app.ui.mainFlow.navigation.BaseNavigationComponent

class RegisterNavEntry: NavEntry(navId = R.id.nav_register) {

    override fun execute(environment: BaseNavigationComponent.Environment, args: Bundle?) {
        RegisterNavCmd(null, null).executeWithActivity(environment.activity as Activity)
    }
}
