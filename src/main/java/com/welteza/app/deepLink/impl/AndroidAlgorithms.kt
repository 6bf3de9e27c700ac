/*
 * Encrypts and decrypts strings with the RC4 stream cipher, carrying ciphertext as Base64 text;
 * given the same key, decryptRC4 reverses encryptRC4. A null argument, or any exception inside
 * runCatching such as malformed Base64, gives null rather than a throw.
 */
package com.welteza.app.deepLink.impl

import android.util.Base64
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object AndroidAlgorithms {

    fun decryptRC4(text: String?, key: String?): String? {
        if (text == null) return null
        if (key == null) return null

        return runCatching {
            // The key string's UTF-8 bytes form the key, so both sides must use the same string.
            val keyByteArray = key.toByteArray()
            val secretKeySpec: Key = SecretKeySpec(keyByteArray, "RC4")

            val cipher = Cipher.getInstance("RC4")

            val encryptedTextByteArray = Base64.decode(text, Base64.DEFAULT)

            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, cipher.parameters)

            val resultByteArray = cipher.doFinal(encryptedTextByteArray)

            String(resultByteArray)
        }.getOrNull()
    }

    fun encryptRC4(text: String?, key: String?): String? {
        if (text == null) return null
        if (key == null) return null

        return runCatching {
            val keyByteArray = key.toByteArray()
            val secretKeySpec: Key = SecretKeySpec(keyByteArray, "RC4")

            val cipher = Cipher.getInstance("RC4")

            val plainTextByteArray = text.toByteArray()

            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, cipher.parameters)

            val resultByteArray = cipher.doFinal(plainTextByteArray)

            // Base64.DEFAULT wraps its output into lines, so the result can contain newlines,
            // including a trailing one.
            Base64.encodeToString(resultByteArray, Base64.DEFAULT)
        }.getOrNull()
    }
}
