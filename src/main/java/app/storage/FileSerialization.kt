package app.storage

import android.app.Application
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import java.io.File

/**
 * Reads a JSON file of the app's files directory. Null when the file is missing or cannot be
 * decoded.
 */
fun <T> readFileWithClass(
    application: Application,
    fileName: String,
    deserializationStrategy: DeserializationStrategy<T>,
): T? = runCatching {
    val file = File(application.filesDir, fileName)
    if (file.exists()) Json.decodeFromString(deserializationStrategy, file.readText()) else null
}.getOrNull()

/**
 * Writes the instance as JSON into a file of the app's files directory; a failure is thrown.
 */
fun <T> saveIntoFile(
    application: Application,
    fileName: String,
    instance: T,
    serializationStrategy: SerializationStrategy<T>,
) {
    File(application.filesDir, fileName).writeText(Json.encodeToString(serializationStrategy, instance))
}
