/*
 * Starts a throwaway HttpServer on a free loopback port whose single handler records the method,
 * path, X-TOKEN header and body of the request, then answers with a fixed JSON user. The V1 stack
 * is built against that port, and login runs once. The test then checks both what went out,
 * against the recorded values, and what came back, against the mapped bundle. The expected token
 * is recomputed with the local md5 helper from the provider's language, platform and secret.
 */
package com.work.api_v1

import android.app.Application
import com.sun.net.httpserver.HttpServer
import com.work.api_v1.builder.NetworkBuilder
import java.math.BigInteger
import java.net.InetSocketAddress
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Sign in through the program's own V1 network stack (NetworkBuilder -> loginApi) against a local
 * HTTP server: the body goes to POST /api/autorize, signed with X-TOKEN, and the answer is mapped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class SignInRequestTest {

    /**
     * Fixed answers make the signed values predictable: there is no session, language 1, and a
     * secret that appears only in the expected token string.
     */
    private val provider = object : NetworkProvider {
        override fun getSession(): String? = null
        override fun getLanguageId(): Int = 1
        override fun getTimeShift(): Int = 0
        override fun getSecret(): String = "test-secret"
        override fun getPlatform(): String = "ABETKZ2"
    }

    @Test
    fun signInPostsSignedBodyAndMapsTheUser() {
        var method = ""
        var path = ""
        var xToken: String? = null
        var body = ""
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The handler runs on the server's own thread. It writes the captured vars before it sends
        // the response, so they are set by the time login returns and the assertions read them.
        server.createContext("/") { exchange ->
            method = exchange.requestMethod
            path = exchange.requestURI.path
            xToken = exchange.requestHeaders.getFirst("X-TOKEN")
            body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val answer = """{"data":{"session":"sess-42","l":"user1","fn":"Ann","e":"ann@mail.test"}}"""
                .toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        try {
            val scope = NetworkBuilder
                .create("http://127.0.0.1:${server.address.port}/", mapOf("OSTYPE" to "android"), provider)
                .build()

            // login suspends, so runBlocking waits here until the server has answered and the
            // bundle has been mapped.
            val bundle = runBlocking { scope.loginApi.login("user1", "pw") }

            assertEquals("POST", method)
            assertEquals("/api/autorize", path)
            val sent = JSONObject(body)
            assertEquals("user1", sent.getString("login"))
            assertEquals("pw", sent.getString("passw"))
            assertEquals(1, sent.getInt("lang_id"))
            assertEquals("ABETKZ2", sent.getString("platforma"))
            // values in key order (lang_id, login, passw, platforma), each followed by ";", then the secret
            assertEquals(md5("1;user1;pw;ABETKZ2;test-secret"), xToken)

            // The answer uses short keys, so these lines check the mapping from "l" to login and
            // from "fn" to name. credential comes from the request side and holds the login that
            // was passed in.
            assertEquals("sess-42", bundle.response.session)
            assertEquals("user1", bundle.response.login)
            assertEquals("Ann", bundle.response.name)
            assertEquals("user1", bundle.request.credential)
        } finally {
            server.stop(0)
        }
    }

    /**
     * The digest is read as a positive BigInteger and printed in hex, which drops leading zero
     * digits. For example, a digest starting with byte 0x0f gives only 31 characters, and padStart
     * restores the missing zero.
     */
    private fun md5(text: String): String =
        BigInteger(1, MessageDigest.getInstance("MD5").digest(text.toByteArray())).toString(16).padStart(32, '0')
}
