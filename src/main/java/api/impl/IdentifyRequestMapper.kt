package api.impl

import api.request.IdentityRequest

/**
 * Identity fields are captured up front; only the session is supplied on each call.
 */
internal class IdentifyRequestMapper(
    private val firstName: String,
    private val lastName: String,
    private val middleName: String,
    private val api: IdentificationApiImpl,
    private val documentNumber: String?,
    private val issueDate: String,
    private val expiryDate: String,
    private val countryCode: String
) : (String) -> IdentityRequest by {
    /**
     * A null or blank document number is sent as null, so an empty string never reaches the
     * request.
     */
    IdentityRequest(
        firstName = firstName,
        lastName = lastName,
        session = it,
        middleName = middleName,
        platform = api.clientToken,
        retryLimit = api.retryLimit,
        documentNumber = if (documentNumber.isNullOrBlank()) null else documentNumber,
        issueDate = issueDate,
        expiryDate = expiryDate,
        countryCode = countryCode
    )
}
