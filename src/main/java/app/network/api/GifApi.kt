package app.network.api

import app.api.EmotionsResponse
import app.payload.GifRequest
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.Header as i_2
import retrofit2.http.POST as o_2
import retrofit2.http.Query as t_2

interface GifApi {

    /**
     * The result is typed Any, so no response model is declared.
     */
    @o_2("/api/mobile/gifs/sharing")
    suspend fun shareGif(
        @a_2 request: GifRequest,
        @i_2("X-INTERNAL-REQUEST-ID") requestId: String
    ): Any

    /**
     * page, results and emotion all go as query values.
     */
    @f_2("api/mobile/gifs/paginate")
    suspend fun paginateGifs(
        @t_2("page") page: Int,
        @t_2("results") results: Int,
        @t_2("emotion") emotion: String,
        @i_2("X-INTERNAL-REQUEST-ID") requestId: String
    ): EmotionsResponse
}
