/*
 * Declares saving splash screen files from bytes, listing those files, reading a count and a
 * priority for each screen, and clearing the shown counts; clearing and saving report success as a
 * Boolean.
 */
package app.contracts

import com.welteza.app.model.LocalSplashScreen
import java.io.File

interface LocalSplashScreenStore {
    fun clearShownCounts(): Boolean
    fun getSplashScreenFiles(): List<File>
    fun getSplashScreenCount(splashScreen: LocalSplashScreen): Int
    fun getSplashScreenPriority(splashScreen: LocalSplashScreen): Int
    fun saveSplashScreenFile(fileName: String, fileBytes: ByteArray?): Boolean
}
