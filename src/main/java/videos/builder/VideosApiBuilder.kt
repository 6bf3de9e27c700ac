package videos.builder

import app.http.LoggingInterceptor
import app.remote.RemoteService
import network.storage.HttpDataStorage
import okhttp3.Interceptor

/** What the video client is built from. Logging runs first. */
class VideosApiBuilder(val config: RemoteService.Config, provider: RemoteService.AppInfo, httpDataStorage: HttpDataStorage) {
    val interceptors: MutableList<Interceptor> = arrayListOf(LoggingInterceptor(false, httpDataStorage))
}
