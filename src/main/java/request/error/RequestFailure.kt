/*
 * Pairs a request id with the throwable its call failed with.
 */
package request.error

class RequestFailure(val requestId: String, val throwable: Throwable)
