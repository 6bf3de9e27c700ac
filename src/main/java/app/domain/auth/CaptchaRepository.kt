/*
 * Suspends to load a captcha image from a URL as a Bitmap.
 */
package app.domain.auth

import android.graphics.Bitmap

interface CaptchaRepository {
    suspend fun loadCaptcha(captchaUrl: String): Bitmap
}
