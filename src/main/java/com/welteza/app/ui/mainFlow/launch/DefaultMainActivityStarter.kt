/*
 * Launches the main screen the default way: start() hands straight off to the inherited
 * startByDefault routine.
 */
package com.welteza.app.ui.mainFlow.launch

import android.app.Activity

import com.welteza.app.uiCore.DeepLink

class DefaultMainActivityStarter(
    activity: Activity?,
    deepLink: DeepLink?
) : MainActivityStarter(activity, deepLink) {

    override fun start() {
        startByDefault()
    }
}
