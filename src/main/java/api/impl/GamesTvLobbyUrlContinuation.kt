/*
 * Fetches the sport games TV lobby URL for a product request under the caller's request id,
 * unwrapping the response and requiring its url field.
 */
package api.impl

import app.match.ImageUrl
import app.utils.math.requireValue
import app.util2.requireField
import api.request.ProductRequest

class GamesTvLobbyUrlContinuation(
    private val functions: GamesApiImpl
) {
    suspend operator fun invoke(productRequest: ProductRequest, requestId: String): String {
        val response = functions.gamesApi.getSportGamesTvLobbyUrl(productRequest, requestId)

        val urlResponse: ImageUrl = response.requireValue()
        return urlResponse.url.requireField("url")
    }
}
