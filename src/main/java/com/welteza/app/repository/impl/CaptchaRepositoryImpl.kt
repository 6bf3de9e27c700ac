/*
 * Downloads the captcha image for a token and decodes the response body stream into a Bitmap.
 */
package com.welteza.app.repository.impl

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.welteza.app.network.NetworkScopeV1Provider
import com.welteza.app.repository.CaptchaRepository

class CaptchaRepositoryImpl(
    private val networkScopeV1Provider: NetworkScopeV1Provider
) : CaptchaRepository {

    override suspend fun loadCaptcha(token: String): Bitmap {
        val response = networkScopeV1Provider.provideNetworkScopeV1().captchaApi.getCaptcha(token)
        // use closes the body stream after decoding finishes, including when decoding throws.
        return response.byteStream().use { BitmapFactory.decodeStream(it) }
    }
}
