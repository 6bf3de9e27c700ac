/*
 * Turns a session into a product request carrying the games API's client token and retry limit.
 */
package api.impl

import api.request.ProductRequest

class ProductRequestFunction(val product: String, val api: GamesApiImpl) : Function1<String, ProductRequest> {
    override fun invoke(session: String): ProductRequest {
        return ProductRequest(product, session, api.clientToken, api.retryLimit)
    }
}
