/*
 * Fetches a captcha for a token as a raw ResponseBody. Unlike the other calls, it applies no
 * networkProvider fields, error check or interceptors, so any failure reaches the caller
 * unchanged.
 */
package com.work.api_v1.api.impl

import com.work.api_v1.NetworkEnvironment
import com.work.api_v1.api.CaptchaApi
import com.work.api_v1.model.CaptchaRequest
import com.work.api_v1.retrofit.CaptchaRetrofitApi
import okhttp3.ResponseBody

internal class CaptchaApiImpl(
    networkEnvironment: NetworkEnvironment,
    private val captchaRetrofitApi: CaptchaRetrofitApi
) : BaseApiImpl(networkEnvironment), CaptchaApi {

    override suspend fun getCaptcha(token: String): ResponseBody {
        return captchaRetrofitApi.getCaptcha(CaptchaRequest(token))
    }

}
