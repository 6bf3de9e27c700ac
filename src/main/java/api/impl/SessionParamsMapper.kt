/*
 * Maps an ignored string argument to a PhoneSmsCodeRequest built from two fixed strings plus the
 * owner's client token and retry limit.
 */
package api.impl

import api.request.PhoneSmsCodeRequest

class SessionParamsMapper(
      private val parameterOne: String,
      private val parameterTwo: String,
      private val owner: RecoveryApiImpl,
  ) :
      (String) -> PhoneSmsCodeRequest {
      override fun invoke(p1: String): PhoneSmsCodeRequest {
            return PhoneSmsCodeRequest(parameterOne, parameterTwo, owner.clientToken, owner.retryLimit)
      }
}
