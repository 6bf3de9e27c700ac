/*
 * Declares loading a local splash screen from an image file; the result may be null.
 */
package app.mapping2

import com.welteza.app.model.LocalSplashScreen
import java.io.File

interface SplashScreenMapper {
    fun loadSplashScreen(imgFile: File): LocalSplashScreen?
}
