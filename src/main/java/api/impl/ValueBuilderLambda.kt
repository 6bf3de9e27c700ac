/*
 * Builds a SessionDeviceTokenAlt from the fname and lname given at construction, with fname as
 * session and lname as deviceToken, and takes the owner's clientToken as the platform.
 */
package api.impl

import api.request.SessionDeviceTokenAlt

class ValueBuilderLambda(
    private val owner: UserApiImpl,
    private val fname: String,
    private val lname: String,
) : (String) -> SessionDeviceTokenAlt {
    override fun invoke(s: String): SessionDeviceTokenAlt =
        with(
            owner,
        ) {
            SessionDeviceTokenAlt(
                session = fname,
                platform = clientToken,
                deviceToken =
                    lname,
            )
        }
}
