/*
 * Turns a session string into a SelfieRequest carrying the API's client token, retry limit and
 * this photo id.
 */
package api.impl

import api.request.SelfieRequest

@Suppress("LocalVariableName")
class AttachSelfieLambda(private val api: IdentificationApiImpl, private val photoId: String): (String) -> SelfieRequest {
  override fun invoke(session: String): SelfieRequest = SelfieRequest(session, api.clientToken, api.retryLimit, photoId)
}
