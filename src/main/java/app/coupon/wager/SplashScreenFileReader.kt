/*
 * Builds a local splash screen record from a file whose name encodes its fields. It returns null
 * when the file is absent or its name does not parse.
 */
package app.coupon.wager

import app.mapping2.SplashScreenMapper
import com.welteza.app.model.LocalSplashScreen
import java.io.File

class SplashScreenFileReader : SplashScreenMapper {
    override fun loadSplashScreen(
        file: File,
    ): LocalSplashScreen? {

        if (!file.exists()) return null

        // "a_b_200_100_3.png" gives id a, url hash b, end 200, start 100, at most 3 shows; any missing or
        // non-numeric part gives null.
        val fileName = file.name.split(".").firstOrNull() ?: return null
        val partsOfFile = fileName.split("_")
        val id = partsOfFile.getOrNull(0) ?: return null
        val startedAtMs = partsOfFile.getOrNull(3)?.toLongOrNull() ?: return null
        val endedAtMs = partsOfFile.getOrNull(2)?.toLongOrNull() ?: return null
        val type = partsOfFile.getOrNull(1) ?: return null
        val version = partsOfFile.getOrNull(4)?.toIntOrNull() ?: return null

        return LocalSplashScreen(
            id = id,
            file = file,
            endsIn = endedAtMs,
            startsAt = startedAtMs,
            urlHashCode = type,
            maxShownCount = version
        )
    }
}
