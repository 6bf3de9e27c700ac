/*
 * Turns bet details into an encrypted, Base64-encoded string. The nested request class fixes the
 * JSON field names and adds a constant version field. The encoder builds one request, serializes
 * it with its shared Gson instance, encrypts the bytes with RC4 and encodes the result. Failures
 * during encryption are printed and returned as null instead of being thrown.
 */
package app.gardavio

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.welteza.app.model.HistoryQrCode
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class QrCodeEncoder(val historyQrCode: HistoryQrCode) {

    val gson = Gson()

    // Serializes the request to JSON, encrypts it with RC4 and encodes it as Base64; null on any failure
    fun buildEncodedData(
        login: String?,
        matchId: Long,
        platform: String,
        betAmount: Double,
        betNumber: Long,
        currencyId: Int?,
        betDate: Long
    ): String? {
        val json: String? = gson.toJson(
            QrCodeRequest(login, matchId, platform, betAmount, betNumber, currencyId, betDate)
        )
        if (json == null) {
            return null
        }
        return try {
            val keySpec = SecretKeySpec("RC4_KEY_PLACEHOLDER".toByteArray(), "RC4")
            val cipher = Cipher.getInstance("RC4")
            // Kotlin's toByteArray uses UTF-8, so the ciphertext depends on the UTF-8 form of the
            // JSON.
            val data = json.toByteArray()
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, cipher.parameters)
            // Base64.DEFAULT wraps the output into lines and adds a trailing newline, so any
            // decoder must accept line breaks.
            Base64.encodeToString(cipher.doFinal(data), Base64.DEFAULT)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    @Suppress("Unused")
    class QrCodeRequest(
        login: String?,
        matchId: Long,
        platform: String,
        betAmount: Double,
        betNumber: Long,
        currencyId: Int?,
        betDate: Long
    ) {
        /**
         * With Gson's default settings, null fields are left out, so a null login or currencyId
         * gives no key at all.
         */
        @SerializedName("login") private val login: String? = login
        /**
         * Every payload carries version 1, whatever the arguments.
         */
        @SerializedName("version") private val version: Int = 1
        @SerializedName("match_id") private val matchId: Long = matchId
        @SerializedName("platform") private val platform: String = platform
        @SerializedName("bet_amount") private val betAmount: Double = betAmount
        @SerializedName("bet_num") private val betNumber: Long = betNumber
        @SerializedName("currency_id") private val currencyId: Int? = currencyId
        @SerializedName("bet_date") private val betDate: Long = betDate
    }
}
