/*
 * Signs each request: the body is parsed as JSON, the values of its keys in sorted order are
 * joined with semicolons, the provider's secret is appended, and the 32-digit MD5 hex of that
 * string is sent in an X-TOKEN header on a request re-posted with the re-serialized body.
 */
package com.work.api_v1.interceptor

import com.work.api_v1.NetworkProvider
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject
import java.io.IOException
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class XTokenInterceptor(
    private val provider: NetworkProvider
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val bodyString = bodyToString(original.body)

        // A missing or unreadable body becomes an empty object, so the token then covers only the
        // secret.
        val jsonObject = if (bodyString == null) JSONObject() else JSONObject(bodyString)
        val payload = createXToken(jsonObject)

        val newOriginal = original.newBuilder()
        // The request is rebuilt as a POST carrying jsonObject.toString(), so the sent body is
        // exactly the JSON that was hashed, whatever the original method.
        newOriginal.post(RequestBody.create(original.body?.contentType(), jsonObject.toString()))
        newOriginal.addHeader("X-TOKEN", payload)

        return chain.proceed(newOriginal.build())
    }

    private fun bodyToString(request: RequestBody?): String? {
        return try {
            val buffer = Buffer()
            if (request != null) {
                request.writeTo(buffer)
                buffer.readUtf8()
            } else {
                null
            }
        } catch (e: IOException) {
            null
        }
    }

    private fun createXToken(jsonObject: JSONObject): String {

        val payload: StringBuilder = StringBuilder()
        // Keys are sorted ascending, e.g. {b:2, a:1} contributes 1;2; before the secret.
        jsonObject.keys().asSequence().toList().sorted().forEach {
            payload.append(jsonObject.get(it))
            payload.append(";")
        }
        payload.append(provider.getSecret())
        return md5(payload.toString())
    }

    private fun md5(input: String): String {
        return try {
            val md = MessageDigest.getInstance("MD5")
            val messageDigest = md.digest(input.toByteArray())
            val no = BigInteger(1, messageDigest)
            var hashText: String = no.toString(16)
            // BigInteger drops leading zero bytes, so the hex is left-padded to the full 32
            // digits.
            while (hashText.length < 32) {
                hashText = "0$hashText"
            }
            hashText
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }
}
