/*
 * Stores two JSON-encoded category records as files in the app's files directory. It falls back to
 * empty defaults from DefaultCategories when a file is missing, empty or cannot be decoded. The
 * login-state methods use the tags file and the registration-state methods use the info file.
 */
package app.storage

import android.app.Application
import android.content.Context
import adminapi.model.CategoriesInfo
import adminapi.model.CategoriesTags
import adminapi.model.DefaultCategories
import app.contracts.AuthStateStore
import app.common.util.content
import app.common.util.write
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import java.io.File

class CategoriesCacheStorage(private val application: Application) : AuthStateStore {

    /**
     * A stored JSON null also decodes to null through the nullable serializer and yields the empty
     * default.
     */
    override fun getLoginState(): CategoriesTags {
        return application.readFromFile("cached_categories_tags_v1", CategoriesTags.serializer()) ?: DefaultCategories.emptyCategoriesTags
    }

    override fun getRegistrationState(): CategoriesInfo {
        return application.readFromFile("cached_categories_info_v1", CategoriesInfo.serializer()) ?: DefaultCategories.emptyCategoriesInfo
    }

    override fun setRegistrationState(data: CategoriesInfo) {
        application.writeToFile("cached_categories_info_v1", data, CategoriesInfo.serializer())
    }

    override fun setLoginState(data: CategoriesTags) {
        application.writeToFile("cached_categories_tags_v1", data, CategoriesTags.serializer())
    }
}

// Reads a JSON value from a file in the app's files dir; null when missing, empty or unreadable.
private fun <T : Any> Context.readFromFile(fileName: String, serializer: KSerializer<T>): T? {
    if (fileName.isBlank()) return null

    val file = File(filesDir, fileName)
    if (!file.exists()) return null

    val data = file.content()
    if (data.isNullOrBlank()) return null

    return try {
        Json.decodeFromString(serializer.nullable, data)
    } catch (e: Throwable) {
        e.printStackTrace()
        null
    }
}

/**
 * Rewrites the whole file on each call. Encoding or write failures are only printed, so callers
 * cannot tell that nothing was saved.
 */
private fun <T> Context.writeToFile(fileName: String, data: T, serializer: SerializationStrategy<T>) {
    if (fileName.isBlank()) return

    try {
        val text = Json.encodeToString(serializer, data)
        File(filesDir, fileName).write(text)
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
