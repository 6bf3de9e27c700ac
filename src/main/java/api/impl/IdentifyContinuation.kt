/*
 * Passes an identity request and token straight to identificationApi.identify.
 */
package api.impl

import api.request.IdentityRequest

internal class IdentifyContinuation(private val api: IdentificationApiImpl
) : suspend (IdentityRequest, String) -> Any by { r, t ->
    api.identificationApi.identify(r, t)
}
