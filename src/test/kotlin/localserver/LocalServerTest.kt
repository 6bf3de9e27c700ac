package localserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.math.BigDecimal
import java.math.BigInteger
import java.net.HttpURLConnection
import java.net.URI
import java.security.MessageDigest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/**
 * Drives the local server over HTTP with the bodies the program's request models produce
 * (LoginRequest, SliceAllSportsRequest, BasketAddRequest, the single-bet map of
 * BasketApiImpl.makeSingleBet, BalanceRequest, HistoryRequest), signed as XTokenInterceptor signs them.
 */
class LocalServerTest {
    private var port = 0

    @Before
    fun start() {
        System.setProperty("localserver.secret", SECRET)
        port = LocalServer.start(0)
    }

    @After
    fun stop() {
        LocalServer.stop()
        System.clearProperty("localserver.secret")
    }

    @Test
    fun signInRefusesAWrongPasswordAndGivesASessionForTheRightOne() {
        val wrong = post("/api/autorize", """{"lang_id":1,"login":"100001","passw":"nope","platforma":"ABETKZ2"}""")
        assertEquals(401, wrong["error"].asJsonObject["err_code"].asInt)

        val right = post("/api/autorize", """{"lang_id":1,"login":"100001","passw":"secret1","platforma":"ABETKZ2"}""")
        assertEquals(0, right["error"].asJsonObject["err_code"].asInt)
        assertEquals("100001", right["data"].asJsonObject["l"].asString)
        assertTrue(right["data"].asJsonObject["session"].asString.isNotEmpty())

        val unsigned = URI("http://127.0.0.1:$port/api/autorize").toURL().openConnection() as HttpURLConnection
        unsigned.requestMethod = "POST"
        unsigned.doOutput = true
        unsigned.outputStream.use { it.write("""{"login":"100001","passw":"secret1"}""".toByteArray()) }
        assertEquals(403, unsigned.responseCode)
    }

    @Test
    fun aBetOnALiveMatchShowsInTheHistoryAndLowersTheBalance() {
        val session = post("/api/autorize", """{"lang_id":1,"login":"100001","passw":"secret1","platforma":"ABETKZ2"}""")
            .getAsJsonObject("data")["session"].asString
        val common = """"lang_id":1,"platforma":"ABETKZ2","session":"$session","time_shift":0"""
        val balanceBefore = BigDecimal(post("/api/user/balance", """{"lang_id":1,"platforma":"ABETKZ2","sess":"$session"}""")["data"].asString)

        val champs = post("/api/slice", """{"lang_id":1,"live":1,"platforma":"ABETKZ2","time_shift":0}""").getAsJsonArray("data")
        val match = champs[0].asJsonObject.getAsJsonArray("it")[0].asJsonObject
        assertTrue(match["ms"].asString.endsWith("'"))
        val stake = match.getAsJsonArray("it")[0].asJsonObject
        val apid = stake["apid"].asString
        val odd = stake["v"].asString

        val coefs = """[[\"$apid\",\"$odd\",\"1\"]]"""
        val coupon = post("/api/basket/addnodel", """{$common,"coefs_ids":"$coefs","sport_id":1,"sum":"0"}""")
        assertEquals(match["id"].asLong, coupon.getAsJsonObject("data").getAsJsonObject("stakes_list").getAsJsonObject(apid)["matchid"].asLong)

        val placed = post("/api/basket/save", """{$common,"save_any":1,"any_handicap":1,"bet_type":1,"details":1,"sum[$apid]":"25"}""")
        assertEquals(odd, placed.getAsJsonArray("details")[0].asJsonObject["odd"].asString)

        val balanceAfter = BigDecimal(post("/api/user/balance", """{"lang_id":1,"platforma":"ABETKZ2","sess":"$session"}""")["data"].asString)
        assertEquals(balanceBefore - BigDecimal("25"), balanceAfter)

        val bets = post("/api/user/history", """{$common,"filter":"11111","offset":0}""").getAsJsonObject("data").getAsJsonArray("bet_list")
        val bet = bets[0].asJsonObject
        assertEquals("25.00", bet["total_bet"].asString)
        assertEquals(match["id"].asLong, bet.getAsJsonArray("events")[0].asJsonObject["matchid"].asLong)
        assertEquals(0, post("/api/basket", "{$common}").getAsJsonObject("data").getAsJsonObject("stakes_list").size())
    }

    private fun post(path: String, body: String): JsonObject {
        val json = JsonParser.parseString(body).asJsonObject
        val values = json.keySet().sorted().joinToString("") { key ->
            json[key].let { if (it.isJsonPrimitive) it.asString else it.toString() } + ";"
        }
        val token = BigInteger(1, MessageDigest.getInstance("MD5").digest((values + SECRET).toByteArray()))
            .toString(16).padStart(32, '0')
        val connection = URI("http://127.0.0.1:$port$path").toURL().openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("X-TOKEN", token)
        connection.outputStream.use { it.write(body.toByteArray()) }
        return JsonParser.parseString(connection.inputStream.readBytes().toString(Charsets.UTF_8)).asJsonObject
    }

    private companion object {
        const val SECRET = "local-test-secret"
    }
}
