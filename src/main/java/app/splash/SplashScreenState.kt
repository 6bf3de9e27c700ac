/*
 * Holds the splash debug-info flag and the optional loaded splash screen.
 */
package app.splash

import com.welteza.app.model.LocalSplashScreenWrapper

class SplashScreenState(
    val showDebugInfo: Boolean,
    val splashScreenWrapper: LocalSplashScreenWrapper?
)
