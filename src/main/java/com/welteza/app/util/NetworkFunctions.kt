/*
 * Runs a blocking GET with the given headers on a new OkHttp client and returns the body text, or
 * null if the call fails with IOException.
 */
package com.welteza.app.util

import java.io.IOException

import kotlin.Pair
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

@Throws(IOException::class)
fun makeSimpleRequest(
    url: String,
    headers: List<Pair<String, String>> = listOf()
): String? {
    var resultBody: String? = null
    var response: Response? = null

    try {
        var request: Request
        val builder = Request.Builder().url(url)
        headers.forEach { pair ->
            builder.addHeader(pair.first, pair.second)
        }
        request = builder.build()
        val client = OkHttpClient()
        response = client.newCall(request).execute()
    } catch (e: IOException) {
        // A failed call leaves the result null
    }

    // Body reading sits outside the try, so its IOException reaches the caller.
    resultBody = response?.body?.string()

    return resultBody
}
