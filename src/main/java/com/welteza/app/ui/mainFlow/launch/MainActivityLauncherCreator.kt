/*
 * Factory that always returns DefaultMainActivityStarter; deepLink stays null unless the caller
 * passes one.
 */
package com.welteza.app.ui.mainFlow.launch

import android.app.Activity

import com.welteza.app.uiCore.DeepLink

fun createMainActivityStarter(
    activity: Activity?,
    deepLink: DeepLink? = null
): MainActivityStarter {
    return DefaultMainActivityStarter(activity, deepLink)
}
