/*
 * Fetches captcha content for a token as a raw OkHttp ResponseBody.
 */
package com.work.api_v1.api

import okhttp3.ResponseBody

interface CaptchaApi {
    suspend fun getCaptcha(token: String): ResponseBody
}
