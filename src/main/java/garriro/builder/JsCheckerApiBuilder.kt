package garriro.builder

import app.garriro.JsCheckerApi
import app.http.LoggingInterceptor
import network.storage.HttpDataStorage
import okhttp3.Interceptor

/** What the JS checker client is built from; a null config means no client. Logging runs first. */
class JsCheckerApiBuilder(val config: JsCheckerApi.Config?, httpDataStorage: HttpDataStorage) {
    val interceptors: MutableList<Interceptor> = arrayListOf(LoggingInterceptor(false, httpDataStorage))
}
