/*
 * Fetches match video information through two Retrofit APIs and turns their nullable responses
 * into MatchVideoInfoWrapper values or exceptions. Language, platform and session are read from
 * provider.getParams() on each call. A missing body, URL, source or provider ends in
 * NoVideoDataException, while an error from okkoVideosRetrofitApi ends in OlimpNetworkException.
 */
package com.work.api_videos.impl

import com.work.api_common.exceptions.OlimpNetworkException
import com.work.api_videos.VideosApi
import com.work.api_videos.VideosApiParamsProvider
import com.work.api_videos.exception.NoVideoDataException
import com.work.api_videos.model.MatchVideoInfoWrapper
import com.work.api_videos.model.MatchesIdsResponse
import com.work.api_videos.model.OkkoMatchVideoInfoRequest
import com.work.api_videos.retrofit.OkkoVideosRetrofitApi
import com.work.api_videos.retrofit.VideosRetrofitApi

internal class VideosApiImpl(
    override val url: String,
    private val videosRetrofitApi: VideosRetrofitApi,
    private val okkoVideosRetrofitApi: OkkoVideosRetrofitApi,
    private val provider: VideosApiParamsProvider
) : VideosApi {

    /**
     * Returns the raw response unchanged, including any null code or ids.
     */
    override suspend fun getMatchesIds(islive: Boolean): MatchesIdsResponse = provider.getParams().let {
        videosRetrofitApi.getVideosIds(it.langId, it.platform, islive)
    }

    /**
     * A null at any stage (the response, data, url or provider) throws NoVideoDataException; code
     * and description are never checked, and provider has no default here.
     */
    override suspend fun getMatchInfo(matchId: Long): MatchVideoInfoWrapper =
        provider.getParams().let {
            videosRetrofitApi.getVideoData(matchId, it.langId, it.session)
        }?.let { video ->
            MatchVideoInfoWrapper(
                url = video.data?.url ?: throw NoVideoDataException,
                provider = video.data?.provider ?: throw NoVideoDataException
            )
        } ?: throw NoVideoDataException

    /**
     * Success needs error to be null and data to be present, so a body that carries both counts as
     * an error.
     */
    override suspend fun getMatchInfoOkko(phone: String, matchId: Long): MatchVideoInfoWrapper =
        okkoVideosRetrofitApi.getVideoData(
            body = OkkoMatchVideoInfoRequest(
                phone = phone,
                eventId = matchId
            )
        )?.let { response ->
            if (response.error == null && response.data != null) {
                // A null source throws, but a null provider falls back to 4.
                val source = response.data!!.source ?: throw NoVideoDataException
                MatchVideoInfoWrapper(
                    // protocol-relative sources get an explicit scheme
                    url = if (source.startsWith("//")) "https:$source" else source,
                    provider = response.data!!.provider ?: 4
                )
            } else {
                // Also reached when error and data are both null, giving code 0 and an empty
                // message.
                response.error.let { error ->
                    throw OlimpNetworkException(
                        code = error?.code ?: 0,
                        msg = error?.desc ?: ""
                    )
                }
            }
        } ?: throw NoVideoDataException

}
