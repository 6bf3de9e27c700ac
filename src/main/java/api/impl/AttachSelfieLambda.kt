package api.impl

import api.request.SelfieRequest

@Suppress("LocalVariableName")
class AttachSelfieLambda(private val api: IdentificationApiImpl, private val photoId: String): (String) -> Any? {
  /**
   * Argument order is session, client token, retry limit, photo id.
   */
  override fun invoke(session: String): Any? = SelfieRequest(session, api.clientToken, api.retryLimit, photoId)
}
