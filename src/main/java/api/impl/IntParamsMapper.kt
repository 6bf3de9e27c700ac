/*
 * Builds a TimeLiveRequest from a fixed int and the owner's token and retry limit, ignoring the
 * string argument.
 */
package api.impl

import api.request.TimeLiveRequest

  class IntParamsMapper(
      private val value: Int,
      private val owner: SportsApiImpl,
  ) :
      (String) -> TimeLiveRequest {
      private val flag = false

      override fun invoke(p1: String): TimeLiveRequest {
            // flag is always false, so compareTo always passes 0.
            return TimeLiveRequest(value, flag.compareTo(false), owner.clientToken, owner.retryLimit)
      }
}
