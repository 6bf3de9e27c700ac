/*
 * Passes a selfie request and photo id straight to the identification API's attachSelfie call.
 */
package api.impl

import api.request.SelfieRequest

@Suppress("LocalVariableName")
class AttachSelfieCoroutine(private val api: IdentificationApiImpl) {
  suspend operator fun invoke(request: SelfieRequest, photoId: String) = request.let {
    api.identificationApi.attachSelfie(it, photoId)
  }
}
