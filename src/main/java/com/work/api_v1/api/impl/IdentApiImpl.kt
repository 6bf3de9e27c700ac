/*
 * Sends the API v1 identification request. An IdentRequest is created by reflection, a non-empty
 * session is required and networkProvider is applied. Then the 22 personal, document and photo
 * fields are copied in before IdentRetrofitApi.identification is called. The response is checked,
 * and its data is returned with the request in a NetworkV1Bundle. Any failure goes to each
 * authErrorInterceptors entry before being rethrown.
 */
package com.work.api_v1.api.impl

import com.work.api_common.exceptions.NoResponseDataException
import com.work.api_common.exceptions.NotAuthException
import com.work.api_v1.NetworkEnvironment
import com.work.api_v1.api.IdentApi
import com.work.api_v1.model.IdentRequest
import com.work.api_v1.model.IdentResponse
import com.work.api_v1.model.NetworkV1Bundle
import com.work.api_v1.retrofit.IdentRetrofitApi

class IdentApiImpl(
    networkEnvironment: NetworkEnvironment,
    private val identRetrofitApi: IdentRetrofitApi
) : BaseApiImpl(networkEnvironment), IdentApi {

    /**
     * All fields are passed through unchanged; this layer does no validation of values or formats.
     */
    override suspend fun identification(
        surname: String?,
        name: String?,
        patronymic: String?,
        birthday: String?,
        placeOfBirth: String?,
        residenceAddress: String?,
        email: String?,
        phone: String?,
        workPlace: String?,
        workPosition: String?,
        contactType: String?,
        contactValue: String?,
        docType: String?,
        iin: String?,
        docGovType: String?,
        docNum: String?,
        docDate: String?,
        identityPhotoFrontSide: String?,
        identityPhotoBackSide: String?,
        identityPhotoSelfie: String?,
        allowPhotoFrontSide: String?,
        allowPhotoBackSide: String?
    ): NetworkV1Bundle<IdentRequest, IdentResponse> {
        return try {
            val request = IdentRequest::class.java.newInstance()
            val session = networkProvider.session
            // The session check comes before networkProvider is applied, so a missing or empty
            // session fails with NotAuthException and no request is sent.
            if (session.isNullOrEmpty()) throw NotAuthException
            request.apply(networkProvider)
            // These fields are set after request.apply(networkProvider), so if that call wrote any
            // of them, the caller's values, including nulls, replace what it wrote.
            request.surname = surname
            request.name = name
            request.patronymic = patronymic
            request.birthday = birthday
            request.placeOfBirth = placeOfBirth
            request.residenceAddress = residenceAddress
            request.email = email
            request.phone = phone
            request.workPlace = workPlace
            request.workPosition = workPosition
            request.contactType = contactType
            request.contactValue = contactValue
            request.docType = docType
            request.iin = iin
            request.docGovType = docGovType
            request.docNum = docNum
            request.docDate = docDate
            request.identityPhotoFrontSide = identityPhotoFrontSide
            request.identityPhotoBackSide = identityPhotoBackSide
            request.identityPhotoSelfie = identityPhotoSelfie
            request.allowPhotoFrontSide = allowPhotoFrontSide
            request.allowPhotoBackSide = allowPhotoBackSide
            val response = identRetrofitApi.identification(request)
            throwIfErrorInResponse(response)
            // A response whose data is null counts as a failure even when throwIfErrorInResponse
            // raised nothing.
            val data = response.data ?: throw NoResponseDataException
            NetworkV1Bundle(request, data)
        } catch (e: Throwable) {
            // The interceptors run in list order on every failure, including the NotAuthException
            // and NoResponseDataException raised above, and the call still ends by rethrowing the
            // chosen error.
            val error = peekOlimpNetworkException(e) ?: e
            authErrorInterceptors.forEach { it.proceed(error) }
            throw error
        }
    }
}
