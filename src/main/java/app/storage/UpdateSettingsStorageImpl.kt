/*
 * Stores a single UpdateSettings as JSON in a file in the app's files directory. Each save
 * overwrites the file, and each load reads it again, with no cached copy.
 */
package app.storage

import android.app.Application
import app.contracts.UpdateSettingsStorage
import com.welteza.app.remote.model.UpdateSettings
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import java.io.File

/**
 * Сохраняет и загружает настройки обновления из файла.
 */
class UpdateSettingsStorageImpl(
    private val application: Application
) : UpdateSettingsStorage {

    companion object {
        const val UPDATE_SETTINGS_FILE = "UPDATE_SETTINGS_FILE"
    }

    override fun saveUpdateSettings(updateSettings: UpdateSettings) {
        if (UPDATE_SETTINGS_FILE.isNotBlank()) {
            try {
                val text = Json.encodeToString(UpdateSettings.serializer(), updateSettings)
                // writeText replaces the whole file; an encoding error is printed and leaves the
                // file as it was.
                File(application.filesDir, UPDATE_SETTINGS_FILE).writeText(text)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    override fun loadUpdateSettings(): UpdateSettings? {
        if (UPDATE_SETTINGS_FILE.isBlank()) return null
        val file = File(application.filesDir, UPDATE_SETTINGS_FILE)
        // A missing or blank file returns null, as does JSON null or content that fails to decode.
        if (!file.exists()) return null
        val text = file.readText()
        if (text.isBlank()) return null
        return try {
            Json.decodeFromString(UpdateSettings.serializer().nullable, text)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }
}
