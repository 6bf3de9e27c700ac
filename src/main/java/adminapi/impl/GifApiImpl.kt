/*
 * Wraps GifApi calls in makeRequestNotAuth, which takes a body factory and a suspend call that
 * receives that body plus a string. Paged gif loading sends a Unit body and maps the response with
 * toPayloadToModelWithPageInfo. Share logging builds a GifRequest from the id and baseUrl.
 */
package adminapi.impl

import adminapi.mapper.toPayloadToModelWithPageInfo
import app.api.EmotionsResponse
import app.network.api.GifApi
import app.payload.GifRequest
import appconfig.AppConfig.Config
import appconfig.AppConfig.ConfigListener
import appconfig.AppConfig.ConfigProvider
import network.storage.HttpDataStorage

class GifApiImpl(
    config: Config,
    callback: ConfigListener,
    provider: ConfigProvider,
    authHandler: AuthHandlerImpl,
    httpDataStorage: HttpDataStorage,
    private val gifRetrofitApi: GifApi,
) : BaseApiImpl(config, callback, provider, authHandler, httpDataStorage) {

    /**
     * Supplies the Unit body for gif listing, since paginateGifs needs only the values held in
     * GifListResponseMapper.
     */
    private object GifListRequestFactory : () -> Unit {
        override fun invoke() = Unit
    }

    private class GifListResponseMapper(
        private val gifModelDataSource: GifApi,
        private val page: Int,
        private val tag: String,
    ) :
        suspend (Unit, String) -> EmotionsResponse {
        /**
         * Always asks for 20 results per page. The string from makeRequestNotAuth is passed as
         * requestId, not as an auth header.
         */
        override suspend fun invoke(unit: Unit, bearerToken: String): EmotionsResponse =
            gifModelDataSource.paginateGifs(
                page = page,
                results = 20,
                emotion = tag,
                requestId = bearerToken
            )

    }

    suspend fun getGifs(page: Int, tag: String) = makeRequestNotAuth(
        GifListRequestFactory,
        GifListResponseMapper(
            gifRetrofitApi,
            page,
            tag
        )
    ).toPayloadToModelWithPageInfo()

    suspend fun logSharedGif(
        id: String,
    ) {
        // baseUrl is not declared in this class. The result of shareGif is discarded, so the call
        // is made only for its effect.
        makeRequestNotAuth(
            { GifRequest(id, baseUrl) },
            { shareGifPayload, bearer ->
                gifRetrofitApi.shareGif(
                    shareGifPayload,
                    bearer
                )
            }
        )
    }
}
