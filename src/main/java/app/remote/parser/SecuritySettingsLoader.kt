/*
 * Reads security settings from a string resource holding Base64 text, decodes it to UTF-8 JSON and
 * deserializes it into SecuritySettings. Any failure, such as bad Base64 or JSON that does not
 * match the model, returns DEFAULT_SECURITY_SETTINGS.
 */
package app.remote.parser

import android.app.Application
import android.util.Base64
import com.welteza.app.kz.R
import com.welteza.app.model.ApiSign
import com.welteza.app.remote.model.AdditionalSecuritySettings
import com.welteza.app.remote.model.SecuritySettings
import kotlinx.serialization.json.Json

object SecuritySettingsLoader {

    val DEFAULT_SECURITY_SETTINGS =
        SecuritySettings(ApiSign("", ""), null, "", null, "", AdditionalSecuritySettings.default)

    fun loadSecuritySettings(application: Application): SecuritySettings {
        try {
            val remoteSettingsJson = application.getString(R.string.security_settings_model)
            val jsonString = Base64.decode(remoteSettingsJson, Base64.DEFAULT).toString(Charsets.UTF_8)
            return Json.Default.decodeFromString(SecuritySettings.serializer(), jsonString)
        } catch (t: Throwable) {
            // Throwable is caught, so errors as well as exceptions fall through to the defaults.
            return DEFAULT_SECURITY_SETTINGS
        }
    }
}
