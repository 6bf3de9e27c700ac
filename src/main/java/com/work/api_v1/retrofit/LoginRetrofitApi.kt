/*
 * Declares the login call, a suspend POST to /api/autorize whose reply uses the same InfoResponse
 * model that UserRetrofitApi.getInfo returns.
 */
package com.work.api_v1.retrofit

import com.work.api_v1.model.InfoResponse
import com.work.api_v1.model.LoginRequest
import com.work.api_v1.model.OlimpResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * API для авторизации пользователей
 */
interface LoginRetrofitApi {
    @POST("/api/autorize")
    suspend fun login(@Body request: LoginRequest): OlimpResponse<InfoResponse>
}
