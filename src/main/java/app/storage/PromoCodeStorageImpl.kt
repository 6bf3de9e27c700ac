/*
 * Stores promo-code data in two places. Login and promo-code pairs are kept as a JSON list in a
 * file. A promo code string, an attempt counter and a timestamp are kept in SharedPreferences. The
 * list is decoded on first read and cached in memory, and each putValue rewrites the whole file.
 * Values in preferences are read fresh on every call.
 */
package app.storage

import android.app.Application
import android.content.SharedPreferences
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import app.contracts.KeyValueStore
import app.common.util.putIntPref
import app.common.util.putStringPref
import java.io.File

internal class PromoCodeStorageImpl(
    private val application: Application,
    private val preferences: SharedPreferences,
) : KeyValueStore {

    /**
     * Null means the list is not loaded yet. loadPromoCodes fills it, and putValue clears it so
     * the next read decodes the file again.
     */
    private var promoCodes: List<PromoCodeWithLogin>? = null

    override fun getRefreshToken(): String? = preferences.getString("fapcs_v2_promo_code", null)

    override fun clearValues() {
        // Adds one to the stored count, for example from 2 to 3. A missing key reads as 0, so the
        // first call stores 1.
        val count = getCounter() + 1
        preferences.putIntPref("fapcs_v2_attempt_count", count)
    }

    override fun setTimestamp(value: Long) {
        preferences.edit().putLong("fapcs_v2_last_date_not_found_error", value)
            .apply()
    }

    override fun getTimestamp(): Long? {
        // Long.MIN_VALUE marks a missing value
        val ts = preferences.getLong("fapcs_v2_last_date_not_found_error", Long.MIN_VALUE)
        return if (ts == Long.MIN_VALUE) null else ts
    }

    override fun getCounter(): Int = preferences.getInt("fapcs_v2_attempt_count", 0)

    override fun resetCounter() {
        // Only the timestamp key is removed; the attempt count is left as it is.
        preferences.edit().remove("fapcs_v2_last_date_not_found_error").apply()
    }

    override fun getStringValue(login: String): String? {
        return loadPromoCodes().find { it.login == login }?.promoCode
    }

    override fun putValue(login: String, promoCode: String) {
        val newPromoCodes = loadPromoCodes().toMutableList()
        // Keeps at most one entry per login: any existing entry is removed and the new pair is
        // appended at the end.
        newPromoCodes.find { it.login == login }?.let {
            newPromoCodes.remove(it)
        }
        newPromoCodes.add(PromoCodeWithLogin(login = login, promoCode = promoCode))

        // The cache is cleared even if the write below fails, so the next read returns whatever
        // the file holds.
        promoCodes = null

        val fpFieldName = "fapcs_v2_promo_code_with_login_list"
        if (fpFieldName.isNotBlank()) {
            kotlin.runCatching {
                val fileContent = Json.encodeToString(ListSerializer(PromoCodeWithLogin.serializer()), newPromoCodes)
                File(application.filesDir, fpFieldName).writeText(fileContent)
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    override fun removeValue(promoCode: String) {
        preferences.putStringPref("fapcs_v2_promo_code", promoCode)
    }

    private fun loadPromoCodes(): List<PromoCodeWithLogin> {
        promoCodes?.let { return it }

        val fpFieldName = "fapcs_v2_promo_code_with_login_list"
        val result = if (fpFieldName.isNotBlank()) {
            val file = File(application.filesDir, fpFieldName)
            if (file.exists()) {
                val string = file.readText()

                // A blank file gives an empty list. A decode error is printed, and like a stored
                // JSON null, it becomes an empty list through orEmpty.
                if (string.isBlank()) {
                    emptyList()
                } else {
                    kotlin.runCatching {
                        Json.decodeFromString(ListSerializer(PromoCodeWithLogin.serializer()).nullable, string)
                    }.onFailure {
                        it.printStackTrace()
                    }.getOrNull()
                }
            } else {
                emptyList()
            }
        } else {
            emptyList()
        }.orEmpty()

        promoCodes = result
        return result
    }
}
