package com.work.api_videos

/**
 * Предоставляет параметры для запросов [VideosApi]
 */
interface VideosApiParamsProvider {

    /**
     * Returns non-null params, and langId, platform and session are all required.
     */
    fun getParams(): VideosApiParams
}
