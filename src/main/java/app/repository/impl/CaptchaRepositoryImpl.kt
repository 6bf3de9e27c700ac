/*
 * Downloads a captcha image through the cache store's config reader and decodes the stream into a
 * bitmap.
 */
package app.repository.impl

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.domain.auth.CaptchaRepository
import app.leaderboard.contract.ServiceProvider

class CaptchaRepositoryImpl(private val apiScope: ServiceProvider)
    : CaptchaRepository {

    override suspend fun loadCaptcha(captchaUrl: String): Bitmap {
        val captchaInputStream = apiScope.getCacheStore().load()
            .configReader.getCaptcha(captchaUrl)

        // `use` closes the stream even if decoding fails, and `!!` throws when the bytes cannot be
        // decoded into an image.
        return captchaInputStream.use { BitmapFactory.decodeStream(it) }!!
    }

}
