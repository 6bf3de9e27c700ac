/*
 * Builds a ProxyUrl from entered text, which may be a plain web URL or a Base64-encoded,
 * RC4-encrypted one. Plain URLs are kept as they are, with isEncrypted false. Other text is
 * decrypted and checked, and the original text is kept as uiValue. Either way, the result is null
 * unless apiSettings.proxyUrls.isTrusted accepts it.
 */
package com.welteza.app.model

import android.util.Base64
import android.util.Patterns
import app.config.AppSettings
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object ProxyUrlCreator {

    /**
     * Android's WEB_URL pattern is compiled once and reused for every check.
     */
    private val patternRegex = Patterns.WEB_URL.toRegex()

    private fun checkUrl(url: String): String? {
        if (url.isBlank()) return null
        // containsMatchIn accepts text that only contains a URL and returns the whole text, so "go
        // example.com" passes unchanged.
        return if (patternRegex.containsMatchIn(url)) url else null
    }

    fun create(uiValue: String?, remoteSettingsGetter: AppSettings): ProxyUrl? {
        val uiValue = uiValue ?: return null
        val valueUrl0 = uiValue.trim().toString()
        if (valueUrl0.isBlank()) return null
        val checkedValue = checkUrl(valueUrl0)
        if (checkedValue != null)
            return ProxyUrl(checkedValue, checkedValue, false).takeIf { remoteSettingsGetter.apiSettings.proxyUrls.isTrusted(it) }

        // This is reached only when the text is not a URL. Any failure, such as bad Base64 or a
        // cipher error, gives null.
        val decryptedValue = try {
            val key: ByteArray = "PROXY_KEY_PLACEHOLDER".toByteArray()
            val secretKeySpec = SecretKeySpec(key, "RC4")
            val cipher = Cipher.getInstance("RC4")
            val encryptedMessageBytes = Base64.decode(valueUrl0, Base64.DEFAULT)
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, cipher.parameters)
            val decryptedMessageBytes = cipher.doFinal(encryptedMessageBytes)
            String(decryptedMessageBytes)
        } catch (ex: Throwable) {
            // value is not encrypted or can't be decrypted
            ex.printStackTrace()
            null
        }
        return decryptedValue?.let { valueUrl ->
            valueUrl.trim().toString().let { checkUrl(it) }?.let {
                // value is the decrypted URL, while uiValue keeps the encrypted text as entered.
                ProxyUrl(it, valueUrl0, true).takeIf { remoteSettingsGetter.apiSettings.proxyUrls.isTrusted(it) }
            }
        }
    }
}
