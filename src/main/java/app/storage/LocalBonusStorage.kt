/*
 * Caches each login's local bonus list as a JSON file in the app's files directory, named from the
 * login. Reads return an empty list for a missing, empty or undecodable file, and a save is
 * skipped when the list equals what a read returns.
 */
package app.storage

import android.app.Application
import android.content.Context
import app.contracts.LocalBonusStore
import app.common.util.content
import app.common.util.write
import com.welteza.app.model.Bonus
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import java.io.File

internal class LocalBonusStorage(
    private val application: Application,
) : LocalBonusStore {

    override fun getLocalBonuses(login: String): List<Bonus.LocalBonus> {
        val key = generateKeyFrom(login)
        return application.getLocalBonusesForKey(key) ?: emptyList()
    }

    override fun saveLocalBonuses(login: String, localBonuses: ArrayList<Bonus.LocalBonus>) {
        val key = generateKeyFrom(login)

        // List equality compares elements in order. With no file the read gives an empty list, so
        // saving an empty list then writes nothing.
        if (getLocalBonuses(login) == localBonuses) {
            return
        }

        application.putLocalBonuses(key, localBonuses)
    }
}

private fun generateKeyFrom(login: String): String {
    return "bonus_cache_$login"
}

private fun Context.getLocalBonusesForKey(key: String): List<Bonus.LocalBonus>? {
    if (key.isBlank()) return null

    val file = File(filesDir, key)
    if (!file.exists()) return null

    val data = file.content()
    if (data.isNullOrBlank()) return null

    // A stored JSON null decodes to null and reaches the caller as an empty list.
    val list = try {
        Json.decodeFromString(
            ListSerializer(Bonus.LocalBonus.serializer()).nullable,
            data
        )
    } catch (e: Throwable) {
        e.printStackTrace()
        null
    }

    return list
}

private fun Context.putLocalBonuses(key: String, value: ArrayList<Bonus.LocalBonus>) {
    if (key.isBlank()) return

    // Failures are only printed, so a save can fail without the caller knowing.
    try {
        val data = Json.encodeToString(ListSerializer(Bonus.LocalBonus.serializer()), value)
        File(filesDir, key).write(data)
    } catch (e: Throwable) {
        e.printStackTrace()
    }

}
