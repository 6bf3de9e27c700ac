/*
 * Signs JSON request bodies with an MD5 token in the X-Token header. For methods that allow a
 * body, the body is read as UTF-8 and parsed as a JSON object; a missing or unreadable body
 * becomes an empty object, and a body that is not a JSON object is sent unsigned. The token hashes
 * the key-sorted values from formatJsonObject followed by ";" and the secret.
 */
package app.http

import okhttp3.Interceptor
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.http.HttpMethod
import okio.Buffer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.math.BigInteger
import java.security.MessageDigest

class SignatureInterceptor(private val secret: String): Interceptor{
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        if(!HttpMethod.permitsRequestBody(originalRequest.method)){
            return chain.proceed(originalRequest)
        }


        val originalRequestBody = originalRequest.body
        val body = try{
            originalRequestBody?.let{
                val out = Buffer()
                it.writeTo(out)
                out.readUtf8()
            }
        }catch(e: IOException){
            null
        }

        val bodyJson = try{
            body?.let{
                JSONObject(it)
            }?:JSONObject()
        }catch(e: JSONException){
            return chain.proceed(originalRequest)
        }


        val newRequest = originalRequest.newBuilder().apply{
            // The sent body becomes bodyJson.toString(), so a POST without a body sends {} with no
            // content type.
            method(originalRequest.method, bodyJson.toString().toRequestBody(originalRequestBody?.contentType()))
        }

        val formattedRequest = formatJsonObject(bodyJson)

        // Example: the body {"b":2,"a":"x"} with secret s gives x;2;s, because keys are sorted and
        // then left out.
        val canonical = StringBuilder(formattedRequest).append(";")
            .append(secret)
            .toString()


        val textToBeDigested = canonical.toByteArray()
        val md5 = MessageDigest.getInstance("MD5")
        md5.reset()
        md5.update(textToBeDigested)
        // Signum 1 keeps the number positive; toString(16) drops leading zeros, so a digest that
        // starts with a zero byte comes out shorter than 32.
        val digest = BigInteger(1, md5.digest()).toString(16)
        // left-pad the hex digest with zeros to 32 characters
        val paddedDigest = if(digest.length < 32){
            (1..(32 - digest.length)).map { '0' }.joinToString("") + digest
        }else{
            digest
        }

        newRequest.addHeader("X-Token", paddedDigest)

        return chain.proceed(newRequest.build())
    }

    /**
     * Nested objects use their own sorted ";" join, and other values use toString with every
     * backslash removed.
     */
    fun formatValue(value: Any?): String{
        return when(value) {
            null -> ""
            is JSONObject -> {
                formatJsonObject(value)
            }

            is JSONArray -> {
                // Elements are formatted recursively and joined with commas, so [1,[2,3]] gives
                // 1,2,3.
                val string = (0..< value.length()).map {
                    value.get(it)
                }.joinToString(",", transform = ValueFormatter(this))

                string
            }

            else -> value.toString().replace("\\", "")
        }
    }
    fun formatJsonObject(obj: JSONObject): String{
        return obj.keys().asSequence().map { key -> key to obj.get(key)}
            .toList()
            .sortedWith(PairKeyComparator())
            .joinToString(";"){(_, it) -> formatValue(it)}
    }

    class PairKeyComparator: Comparator<Pair<String, Any?>>{
        override fun compare(o1: Pair<String, Any?>, o2: Pair<String, Any?>): Int {
            // Plain String ordering is case-sensitive, so the key "B" sorts before "a".
            return compareValues(o1.first, o2.first)
        }

    }
}
