package com.work.api_videos

/**
 * Предоставляет параметры для запросов [VideosApi]
 */
interface VideosApiParamsProvider {

    /**
     * Returns non-null params; langId and platform are required, session is null while logged out.
     */
    fun getParams(): VideosApiParams
}
