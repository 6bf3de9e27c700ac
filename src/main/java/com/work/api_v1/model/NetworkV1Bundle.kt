/*
 * Pairs a request with its response, and both type parameters are covariant.
 */
package com.work.api_v1.model

class NetworkV1Bundle<out Request, out Response>
constructor(val request: Request, val response: Response)
    where Request : OlimpRequest
