package videos.impl

import app.remote.RemoteService
import com.work.api_videos.model.OkkoMatchVideoInfoRequest
import network.storage.ApiRequest
import network.storage.HttpDataStorage
import videos.service.VideosService

/**
 * The video service. The app info gives the session (name), language id (version code) and phone
 * (build type) each request needs.
 */
class VideosApiImpl(
    httpDataStorage: HttpDataStorage,
    config: RemoteService.Config,
    private val provider: RemoteService.AppInfo,
    private val api: VideosService,
) : ApiRequest(httpDataStorage), RemoteService {

    override val url: String = config.url
    private val platform = config.platform

    /** The ids of the live (true) or finished (false) matches that have a video. */
    override suspend fun requestFlag(flag: Boolean) = executeRequest {
        api.getVideosIds(provider.getVersionCode(), platform, flag)
    }

    /** The video of one match. */
    override suspend fun requestById(id: Long) = executeRequest {
        api.getVideoData(id, provider.getVersionCode(), provider.getName())
    }

    /** The video of one match from the second provider. */
    override suspend fun loadById(id: Long) = executeRequest {
        api.getOkkoVideoData(OkkoMatchVideoInfoRequest(phone = provider.getBuildType().orEmpty(), eventId = id))
    }
}
