/*
 * Saves the remote JSON config as text in a file under the app's files directory and reads it
 * back. A missing file gives null. If JSONObject cannot parse the content, the file is deleted and
 * null is returned; a failed delete is ignored.
 */
package app.storage

import android.app.Application
import app.config.JsonRemoteConfigProvider
import org.json.JSONObject
import app.contracts.LastScreenStore
import java.io.File

class JsonConfigStorageImpl(
    private val application: Application,
) : LastScreenStore {

    override fun setLastScreen(value: JsonRemoteConfigProvider) {
        val string = value.json.toString()
        File(application.filesDir, "json_config_kzProd").writeText(string)
    }


    override fun getLastScreen(): JsonRemoteConfigProvider? {
        val file = File(application.filesDir, "json_config_kzProd")
        if (!file.exists()) return null

        val string = file.readText()
        val json = runCatching { JSONObject(string) }.getOrElse {
            runCatching {
                file.delete()
            }
            return null
        }
        // A config read back from disk is reported as cached.
        return JsonRemoteConfigProvider(json = json, isCached = true)
    }
}
