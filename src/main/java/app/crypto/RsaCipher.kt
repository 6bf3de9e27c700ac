package app.crypto

import android.util.Base64
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * Encrypts short texts (a session id, a phone number) with the server's RSA public key.
 */
object RsaCipher {

    /**
     * The key is the Base64 form of an X.509 public key, with or without its PEM header lines. The
     * result is Base64 on one line; null when there is no key or the key cannot be used.
     */
    fun encrypt(text: String, publicKey: String?): String? {
        if (publicKey.isNullOrBlank()) return null
        return try {
            val keyText = publicKey.lines().filterNot { it.startsWith("-----") }.joinToString("")
            val key = KeyFactory.getInstance("RSA")
                .generatePublic(X509EncodedKeySpec(Base64.decode(keyText, Base64.DEFAULT)))
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, key)
            Base64.encodeToString(cipher.doFinal(text.toByteArray()), Base64.NO_WRAP)
        } catch (e: Exception) {
            null
        }
    }
}
