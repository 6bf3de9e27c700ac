/*
 * Builds a User either from an InfoResponse within an OlimpAppEnvironment or from a login
 * InfoResponse plus a password.
 */
package com.welteza.app.mapper

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.User
import com.work.api_v1.model.InfoResponse

interface UserInfoMapper {
    fun mapFromUserInfoResponse(
        content: OlimpAppEnvironment,
        response: InfoResponse
    ): User

    fun mapFromLoginResponse(password: String, infoResponse: InfoResponse): User
}
