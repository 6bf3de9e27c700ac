/*
 * Suspends to load a captcha Bitmap for the given token string.
 */
package com.welteza.app.repository

import android.graphics.Bitmap

interface CaptchaRepository {

    suspend fun loadCaptcha(token: String): Bitmap
}
