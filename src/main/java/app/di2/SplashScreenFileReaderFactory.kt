/*
 * Creates a new splash screen file reader with no injected dependencies.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.coupon.wager.SplashScreenFileReader

val SPLASH_SCREEN_FILE_READER_FACTORY: Scope.(ParametersHolder) -> Any = {
    SplashScreenFileReader()
}
