/*
 * Signs JSON request bodies for OkHttp. With a non-null secret and a readable body, it parses the
 * body into a JSONObject and builds an MD5 token from the values and the secret. It then resends
 * the request with that token in an X-Token header and the re-serialised JSON as the body. A null
 * secret, a missing body or an IOException while reading it sends the original request unchanged.
 */
package com.welteza.app.model

import java.io.IOException
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import okio.Buffer

import org.json.JSONObject

class XTokenInterceptor(private val secret: String?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (secret == null) {
            return chain.proceed(chain.request())
        } else {
            val request = chain.request()

            val jsonParams = request
                .bodyToString()
                ?.let { JSONObject(it) }

            if (jsonParams != null) {
                val xToken = createXToken(jsonParams, secret)

                val newRequest = request.newBuilder().apply {
                    // The body that is sent is rebuilt from the parsed object, so it is the same
                    // data the token was computed from; the original content type is kept.
                    method(
                        method = request.method,
                        body = jsonParams
                            .toString()
                            .toRequestBody(request.body?.contentType())
                    )
                    addHeader("X-Token", xToken)
                }.build()

                return chain.proceed(newRequest)
            } else {
                // запрос без тела
                return chain.proceed(chain.request())
            }
        }
    }

    private fun Request.bodyToString(): String? {
        return try {
            val buffer = Buffer()
            val body = body ?: return null
            body.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Values are joined in sorted key order, each followed by ";", then the secret is appended:
     * {"b":2,"a":"x"} with secret "s" hashes "x;2;s".
     */
    private fun createXToken(jsonObject: JSONObject, secret: String): String {
        val normalParts = StringBuilder()

        jsonObject
            .keys()
            .asSequence()
            .toList()
            .sorted()
            .forEach { key ->
                val value = jsonObject.get(key)
                normalParts.append(value).append(";")
            }
        normalParts.append(secret)

        return normalParts
            .toString()
            .md5()
    }

    private fun String.md5(): String {
        try {
            val md = MessageDigest.getInstance("MD5")
            return BigInteger(1, md.digest(this.toByteArray()))
                .toString(16)
                .let {
                    var out = it
                    // BigInteger drops leading zeros, so a digest whose first byte is 0x0f yields
                    // 31 hex digits and gets one "0" prepended to reach 32.
                    while (out.length < 32) out = "0$out"
                    out
                }

        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }
}
