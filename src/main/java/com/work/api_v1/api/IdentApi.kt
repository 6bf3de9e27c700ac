package com.work.api_v1.api

import com.work.api_v1.model.IdentRequest
import com.work.api_v1.model.IdentResponse
import com.work.api_v1.model.NetworkV1Bundle

interface IdentApi {

    /**
     * Every field is text, dates and photos included, so the caller turns each value into text
     * before calling; a null value leaves its field unset in the request.
     */
    suspend fun identification(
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
        allowPhotoBackSide: String?,
    ): NetworkV1Bundle<IdentRequest, IdentResponse>
}
