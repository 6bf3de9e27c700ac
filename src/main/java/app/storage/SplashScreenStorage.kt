/*
 * Stores downloaded splash screen files in a private directory and counts how often each splash
 * screen, by id, has been shown. The counts live in one SharedPreferences string of id,count pairs
 * joined by semicolons; every read parses the whole string and every increment rewrites it.
 * getSplashScreenCount both raises and returns the count, whereas getSplashScreenPriority only
 * reads it.
 */
package app.storage

import android.app.Application
import android.content.SharedPreferences
import androidx.core.content.edit
import app.contracts.LocalSplashScreenStore
import com.welteza.app.model.LocalSplashScreen
import java.io.File
import java.io.Serializable

class SplashScreenStorage(
    application: Application,
    private val preferences: SharedPreferences,
) : LocalSplashScreenStore {

    data class ShownCount(val id: String, val shownCount: Int) : Serializable

    /**
     * Created under filesDir if missing; it is null when the path still is not a directory
     * afterwards, which makes listing return empty and saving fail.
     */
    private val cacheDir: File? = File(application.filesDir, "splash_screens").also { dir ->
        if (!dir.exists()) dir.mkdirs()
    }.takeIf { f -> f.isDirectory }

    override fun getSplashScreenFiles(): List<File> {
        return cacheDir?.listFiles()?.mapNotNull { f -> f } ?: emptyList()
    }

    override fun getSplashScreenPriority(localSplashScreen: LocalSplashScreen): Int {
                // Takes the first entry with a matching id; an unseen id counts as 0.
                return loadShownCounts().firstOrNull { it.id == localSplashScreen.id }?.shownCount ?: 0
    }

    /**
     * Returns false without writing for null or empty bytes, a blank name or no directory; a file
     * with the same name is overwritten.
     */
    override fun saveSplashScreenFile(fileName: String, fileBytes: ByteArray?): Boolean {
        if (fileBytes == null) return false
        val cacheDir = cacheDir ?: return false

        if (fileName.isBlank()) return false

        if (fileBytes.isEmpty()) return false

        val file = File(cacheDir, fileName)

        file.writeBytes(fileBytes)

        return true
    }

    override fun clearShownCounts(): Boolean {
        // True when there were stored counts and they are removed, so an immediate second call
        // returns false.
        if (loadShownCounts().isEmpty()) return false
        preferences.edit { remove(KEY_SPLASH_SCREENS_SHOWN) }
        return true
    }

    override fun getSplashScreenCount(localSplashScreen: LocalSplashScreen): Int {
        val shownCounts = loadShownCounts()
        var shownCount = 0
        var isFound = false
        // Example: stored a,2;b,1 with id b gives a,2;b,2 and returns 2; id c is not found, so c,1
        // is appended and 1 is returned.
        val updatedShownCounts = shownCounts.map {
            when (it.id) {
                localSplashScreen.id -> {
                    isFound = true
                    shownCount = it.shownCount + 1
                    it.copy(shownCount = shownCount)
                }
                else -> {
                    it
                }
            }
        }.toMutableList()

        if (!isFound) {
            updatedShownCounts.add(
                ShownCount(
                    id = localSplashScreen.id,
                    shownCount = 1,
                )
            )

            shownCount = 1
        }

        preferences
            .edit {
                val updatedShownCountsAsString = updatedShownCounts.joinToString(";") {
                    buildString {
                        append(it.id)
                        append(",")
                        append(it.shownCount)
                    }
                }

                val prefValue = updatedShownCountsAsString

                putString(KEY_SPLASH_SCREENS_SHOWN, prefValue)
            }

        return shownCount
    }

    private fun loadShownCounts(): List<ShownCount> {
        // Entries lacking a comma or an integer count are dropped, so a,x;b,3 yields only b with
        // 3, and an empty stored string yields an empty list.
        val pref = preferences.getString(KEY_SPLASH_SCREENS_SHOWN, null) ?: return emptyList()

        return pref
            .split(";")
            .map { part ->
                val pair = part.split(",")
                val id = pair.getOrNull(0)
                val count = pair.getOrNull(1)?.toIntOrNull()

                if (id != null && count != null) {
                    ShownCount(
                        id = id,
                        shownCount = count,
                    )
                } else {
                    null
                }
            }
            .mapNotNull { it }
    }

    private companion object {
        const val KEY_SPLASH_SCREENS_SHOWN = "splash_screens_shown_counts"
    }
}
