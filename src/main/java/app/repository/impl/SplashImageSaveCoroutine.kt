/*
 * Downloads a splash screen image from its url with a new OkHttp client and saves the bytes under
 * imageName through the repository's storage, then logs the result. Any exception is swallowed by
 * runCatching.
 */
package app.repository.impl

import adminapi.model.SplashScreen
import okhttp3.OkHttpClient
import okhttp3.Request

internal class SplashImageSaveCoroutine(
    private val imageSource: SplashScreen,
    private val splashRepository: SplashScreenRepositoryImpl,
    private val imageName: String,
) {

    suspend fun save() {

        runCatching {

            val request = Request.Builder()
                .url(imageSource.url)
                .build()
            // execute() blocks the calling thread, so the caller's dispatcher bears the network
            // wait.
            val response = OkHttpClient()
                .newCall(request)
                .execute()
            // A non-success response is closed and nothing is saved.
            if (!response.isSuccessful) {
                response.close()
                return@runCatching
            }
            val byteArray = response.body?.bytes()

            val result = splashRepository.splashScreensStorage.saveSplashScreenFile(imageName, byteArray)
            splashRepository.logger.logWithTag("Loaded and saved($result) image for $imageName", "SplashScreen")
        }
    }
}
