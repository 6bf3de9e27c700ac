/*
 * Login takes a credential and password and returns InfoResponse, the type UserApi.getInfo
 * returns.
 */
package com.work.api_v1.api

import com.work.api_v1.model.InfoResponse
import com.work.api_v1.model.LoginRequest
import com.work.api_v1.model.NetworkV1Bundle

interface LoginApi {
    suspend fun login(credential: String, password: String): NetworkV1Bundle<LoginRequest, InfoResponse>
}
