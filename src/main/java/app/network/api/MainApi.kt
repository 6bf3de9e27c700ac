package app.network.api

import app.api.FeedResponse
import app.api.LinesResponse
import app.api.SectionsPayload
import retrofit2.http.GET as f_2
import retrofit2.http.Header as i_2
import retrofit2.http.Query as t_2
import retrofit2.http.Url as y_2

interface MainApi {

    /**
     * No path in the annotation, so url supplies the whole address.
     */
    @f_2
    suspend fun fetchMainByUrl(
        @y_2 url: String,
        @i_2("X-INTERNAL-REQUEST-ID") requestId: String
    ): LinesResponse

    @f_2("/api/mobile/main")
    suspend fun getMain(
        @t_2("lang_id") langId: Int,
        @t_2("bundle_id") bundleId: String,
        @i_2("X-INTERNAL-REQUEST-ID") requestId: String
    ): FeedResponse

    /**
     * Takes the same query as getMain, but returns a SectionsPayload instead of a FeedResponse.
     */
    @f_2("/api/mobile/main/hash")
    suspend fun getMainHash(
        @t_2("lang_id") langId: Int,
        @t_2("bundle_id") bundleId: String,
        @i_2("X-INTERNAL-REQUEST-ID") requestId: String
    ): SectionsPayload
}
