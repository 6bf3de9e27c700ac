/*
 * Fetches the remote settings document without authentication and checks it before returning it as
 * a JSONObject. The settings call runs inside the makeRequestNotAuth callback of BaseApiImpl, and
 * every rejection is raised as GetConfigException.
 */
package adminapi.impl

import app.network.api.SettingsApi
import app.payload.BundleRequest
import appconfig.AppConfig
import com.work.adminapi.exception.GetConfigException
import network.storage.HttpDataStorage
import org.json.JSONException
import org.json.JSONObject

class ConfigApiImpl(
    config: AppConfig.Config,
    callback: AppConfig.ConfigListener,
    provider: AppConfig.ConfigProvider,
    auth: AuthHandlerImpl,
    storage: HttpDataStorage,
    private val configApi: SettingsApi
) : BaseApiImpl(config, callback, provider, auth, storage) {

    suspend fun getConfig() = super.makeRequestNotAuth(
        { BundleRequest(baseUrl) }
    ) { data, authToken ->
        val response = configApi.getSettings(data, authToken)
        // Only the exact text {} counts as empty; "{ }" with a space passes here and is parsed.
        if (response == "{}") {
            throw GetConfigException("json is empty")
        }
        val s = try {
            JSONObject(response)
        } catch (t: JSONException) {
            throw GetConfigException("invalid json")
        }
        // A parsed object carrying an error key counts as a server failure, and its value becomes
        // the message.
        if (s.has("error")) {
            val text = s.get("error").toString()
            throw GetConfigException(text)
        }
        return@makeRequestNotAuth JSONObject(response)
    }


}
