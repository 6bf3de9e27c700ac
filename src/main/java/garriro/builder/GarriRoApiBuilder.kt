package garriro.builder

import app.garriro.GarriRoApi
import app.http.LoggingInterceptor
import network.storage.HttpDataStorage
import okhttp3.Interceptor

/** What the JS checker client is built from; a null config means no client. Logging runs first. */
class GarriRoApiBuilder(val config: GarriRoApi.Config?, httpDataStorage: HttpDataStorage) {
    val interceptors: MutableList<Interceptor> = arrayListOf(LoggingInterceptor(false, httpDataStorage))
}
