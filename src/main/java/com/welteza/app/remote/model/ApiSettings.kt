/*
 * Describes API connection settings: headers, proxy mode and URLs, endpoint base URLs, an optional
 * rotator URL and a config timeout in milliseconds. Nested ProxyUrls decides whether a ProxyUrl is
 * trusted by decrypting every stored entry and comparing each plaintext with the URL's value.
 */
package com.welteza.app.remote.model

import android.util.Base64

import com.welteza.app.model.ProxyMode
import com.welteza.app.model.ProxyUrl

import java.io.Serializable

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

data class ApiSettings(
    val headers: Map<String, String>,
    val proxyMode: ProxyMode,
    val proxyUrls: ProxyUrls,
    val adminApiUrl: String,
    val videoApiUrl: String,
    val defaultApiUrl: String,
    val rotatorFullUrl: String?,
    val configApiTimeoutMs: Long,
    private val additionalApiSettings: AdditionalApiSettings,
) : Serializable {

    data class ProxyUrls(
        val trusted: List<String>,
    ) : Serializable {

        // Trusted entries are RC4-encrypted, Base64-encoded URLs
        fun isTrusted(proxyUrl: ProxyUrl): Boolean {
            // With no stored entries nothing can match, so the check returns false before any
            // cipher work.
            return if (trusted.isEmpty()) {
                false
            } else {
                val opensslSpec = "RC4_KEY_PLACEHOLDER"

                // Entries that fail to decode or decrypt become null and are dropped, so one bad
                // entry leaves the others usable.
                val trustedUrls = trusted.mapNotNull { c ->
                    try {
                        c?.let {
                            val cipher = Cipher.getInstance("RC4")
                            val skeySpec = SecretKeySpec(opensslSpec.toByteArray(Charsets.UTF_8), "RC4")
                            val decrypted = Base64.decode(c, Base64.DEFAULT)

                            cipher.init(Cipher.DECRYPT_MODE, skeySpec, cipher.parameters)
                            val raw = cipher.doFinal(decrypted)
                            String(raw, Charsets.UTF_8)
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        null
                    }
                }

                // Matching is exact string equality, so any difference in case or a trailing slash
                // makes the URL untrusted.
                trustedUrls.any { it == proxyUrl.value }
            }
        }
    }

}
