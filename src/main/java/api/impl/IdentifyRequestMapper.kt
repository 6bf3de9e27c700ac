package api.impl

import api.request.IdentityRequest

/**
 * Identity fields are captured up front; only the session is supplied on each call.
 */
internal class IdentifyRequestMapper(
    private val iin: String,
    private val name: String,
    private val surname: String,
    private val api: IdentificationApiImpl,
    private val patronymic: String?,
    private val birthDate: String,
    private val photoBackSide: String,
    private val photoFrontSide: String
) : (String) -> IdentityRequest by {
    /**
     * A null or blank patronymic is sent as null, so an empty string never reaches the
     * request.
     */
    IdentityRequest(
        iin = iin,
        name = name,
        session = it,
        surname = surname,
        platform = api.clientToken,
        langId = api.retryLimit,
        midname = if (patronymic.isNullOrBlank()) null else patronymic,
        dateOfBirth = birthDate,
        photoBackSide = photoBackSide,
        photoFrontSide = photoFrontSide
    )
}
