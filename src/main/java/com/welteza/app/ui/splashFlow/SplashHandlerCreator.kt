/*
 * Returns a new DefaultSplashHandler on each call, as the splash flow's SplashHandler.
 */
package com.welteza.app.ui.splashFlow

fun createSplashHandler(): SplashHandler {
    return DefaultSplashHandler()
}
