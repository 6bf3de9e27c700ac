/*
 * Three suspend calls for changing, setting and verifying an email address. Each parameter of each
 * call is nullable and defaults to null, so a caller may name only the fields a given step needs
 * and leave the rest out.
 */
package com.work.api_v1.api

import com.work.api_v1.model.ChangeEmailRequest
import com.work.api_v1.model.ChangeEmailResponse
import com.work.api_v1.model.NetworkV1Bundle
import com.work.api_v1.model.SetEmailRequest
import com.work.api_v1.model.SetEmailResponse
import com.work.api_v1.model.VerifyEmailRequest
import com.work.api_v1.model.VerifyEmailResponse

interface EmailApi {

    suspend fun changeEmail(
        newEmail: String? = null,
        oldCode: String? = null,
        newCode: String? = null,
    ): NetworkV1Bundle<ChangeEmailRequest, ChangeEmailResponse>

    suspend fun setNewEmail(
        newEmail: String? = null,
        code: String? = null,
    ): NetworkV1Bundle<SetEmailRequest, SetEmailResponse>

    suspend fun verifyEmail(
        code: String? = null,
    ): NetworkV1Bundle<VerifyEmailRequest, VerifyEmailResponse>
}
