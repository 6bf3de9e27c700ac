/*
 * Starts LocalServer on a free port with SECRET in a system property before each test, signs in
 * the fixed demo account, and keeps its session for the bodies that need one. Every request goes
 * through call(), which opens a plain HttpURLConnection and, for POST, derives an X-TOKEN from the
 * JSON body and SECRET. post() adds a status assertion on top, so each step states whether it
 * expects success or a specific refusal code. The tests chain calls where a value read from one
 * answer, such as a message id, an SMS code, a bet id or a URL, becomes part of the next request.
 */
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/**
 * Drives the local server over HTTP with the bodies the program's request models produce (both
 * generations), signed as XTokenInterceptor signs them, for the rules the jobs rest on: each call
 * as the app reads it, and its refusal as an HTTP error whose body carries the older layer's
 * error and the newer layers' message.
 */
class LocalServerTest {
    /**
     * Zero until start() runs; LocalServer.start(0) returns the port that is actually bound, and
     * call() builds every URL from it.
     */
    private var port = 0
    private lateinit var session: String

    @Before
    fun start() {
        // This is the same SECRET that call() signs with, set before the server starts. After
        // stop() it is removed again.
        System.setProperty("localserver.secret", SECRET)
        port = LocalServer.start(0)
        // Every test starts from this fresh session of the demo account; a failed sign-in here
        // makes each test fail at setup.
        session = post("/api/autorize", """{"lang_id":1,"login":"100001","passw":"secret1","platforma":"ABETKZ2"}""").data["session"].asString
    }

    @After
    fun stop() {
        LocalServer.stop()
        System.clearProperty("localserver.secret")
    }

    @Test
    fun signInRoutesAndTheirRefusals() {
        // The refusal body carries both shapes of error: the nested error object with err_code,
        // and the top-level message.
        val wrong = post("/api/autorize", """{"login":"100001","passw":"nope"}""", 401)
        assertEquals(401, wrong.body["error"].asJsonObject["err_code"].asInt)
        assertEquals("Wrong login or password", wrong.body["message"].asString)
        // This body is valid but has no X-TOKEN, and it is refused with 403 rather than 401. An
        // unsigned call never reaches the password check.
        assertEquals(403, call("POST", "/api/autorize", """{"login":"100001","passw":"secret1"}""", sign = false).status)

        // SMS code: sent to the account's phone, refused when wrong or for a phone without account.
        val phone = "+77000000001"
        val messageId = post("/api/user/sendcode/send2/", """{"phone":"$phone","lang_id":1}""").data["message_id"].asString
        // The code is the last space-separated word of the latest SMS sent to that phone.
        val code = LocalServer.lastSms(phone)!!.substringAfterLast(' ')
        // Prefixing "0" makes the code wrong, which gives 403. At 547 the right code with a phone
        // that has no account gives 404 instead.
        post("/api/user/authorizebycode/", """{"phone":"$phone","code":"0$code","message_id":"$messageId"}""", 403)
        post("/api/user/authorizebycode/", """{"phone":"+19999","code":"$code","message_id":"$messageId"}""", 404)
        assertTrue(post("/api/user/authorizebycode/", """{"phone":"$phone","code":"$code","message_id":"$messageId"}""").data["session"].asString.isNotEmpty())

        // Quick sign-in: the device token assigned to the session gives a new session; an unknown one is refused.
        post("/api/user/devicetoken/assign/", """{"session":"$session","device_token":"pin-device"}""")
        assertTrue(post("/api/user/devicetoken/getsession/", """{"device_token":"pin-device"}""").data["session"].asString.isNotEmpty())
        post("/api/user/devicetoken/getsession/", """{"device_token":"other"}""", 401)

        // Registration by code: an unknown promo code and a taken phone are refused; then the new password by code.
        val newPhone = "+15550001"
        // This phone has no account yet, so this code serves registration. A second message and
        // code follow for the refused re-registration, and a third for the password change.
        val regId = post("/api/user/sendcode/send2/", """{"phone":"$newPhone"}""").data["message_id"].asString
        val regCode = LocalServer.lastSms(newPhone)!!.substringAfterLast(' ')
        post("/api/user/registrationbycode/", """{"code":"$regCode","telnum":"$newPhone","pwd":"secret2","promo":"NOPE","message_id":"$regId"}""", 404)
        assertTrue(post("/api/user/registrationbycode/", """{"code":"$regCode","telnum":"$newPhone","pwd":"secret2","message_id":"$regId"}""").data["user_ssid"].asString.isNotEmpty())
        val again = post("/api/user/sendcode/send2/", """{"phone":"$newPhone"}""").data["message_id"].asString
        // Registration with a fresh, valid code for a phone that is now taken is refused with 403.
        post("/api/user/registrationbycode/", """{"code":"${LocalServer.lastSms(newPhone)!!.substringAfterLast(' ')}","telnum":"$newPhone","pwd":"secret2","message_id":"$again"}""", 403)
        val passId = post("/api/user/sendcode/send2/", """{"phone":"$newPhone"}""").data["message_id"].asString
        // The path has no leading slash. post() adds one, so it still reaches
        // /api/user/changepassbycode/. The sign-in that follows passes only if the new password
        // has taken effect.
        post("api/user/changepassbycode/", """{"code":"${LocalServer.lastSms(newPhone)!!.substringAfterLast(' ')}","telnum":"$newPhone","message_id":"$passId","new_password":"secret3","session":""}""")
        post("/api/autorize", """{"login":"$newPhone","passw":"secret3"}""")

        // Recovery: the captcha is a picture; a wrong code from it is refused.
        val captcha = call("POST", "/api/user/capcha/", """{"capcha_token":"t1"}""")
        // Content types are compared without parameters, because call() cuts the header at the
        // first ';'.
        assertEquals("image/png", captcha.type)
        post("/api/user/recover/", """{"data":"$phone","capcha_code":"0","capcha_token":"t1","type":"tel"}""", 403)
    }

    @Test
    fun theLineAsBothGenerationsReadIt() {
        // This reads the first match of the first group in the live line.
        val live = post("/api/slice", """{"lang_id":1,"live":1,"time_shift":0}""").body.getAsJsonArray("data")[0].asJsonObject.getAsJsonArray("it")[0].asJsonObject
        assertEquals("2", live["ms"].asString) // MatchStatus 2: open live
        assertTrue(live["scd"].asString.endsWith("'"))
        // This is the exact order of the five stake names the line gives for the match.
        assertEquals(listOf("П1", "Х", "П2", "ТБ", "ТМ"), live.getAsJsonArray("it").map { it.asJsonObject["n"].asString })
        val stakes = post("/api/stakes/", """{"id":${live["id"].asLong},"live":1}""").data
        assertEquals("1", stakes["bl"].asString)

        val today = java.time.LocalDate.now(java.time.ZoneOffset.UTC)
        // This collects the finished matches for today and yesterday (UTC dates) into one flat
        // list by joining each day's "rs" groups.
        val finished = listOf(today, today.minusDays(1)).flatMap { day ->
            post("/api/results/", """{"date":"$day","id":1,"time_shift":-360}""").body.getAsJsonArray("data").flatMap { it.asJsonObject.getAsJsonArray("rs") }
        }.map { it.asJsonObject }
        assertTrue(finished.isNotEmpty() && finished.all { it["it"].asJsonObject["main"].asString.contains(":") })

        // match_ids is a string holding a JSON array with a null entry, yet the answer holds
        // exactly one match, so the null adds nothing.
        val byIds = post("/api/matches/ids/", """{"match_ids":"[${live["id"].asLong},null]","time_shift":0}""").body.getAsJsonArray("data")
        assertEquals("live", byIds.single().asJsonObject["status"].asString)
        val ids = post("/api/v1/widgets/stat/timeline/ids", """{"live":true,"platform":"x"}""").body.getAsJsonArray("ids")
        assertTrue(ids.any { it.asLong == live["id"].asLong })
        val timeline = post("/api/v1/widgets/stat/timeline/events", """{"ellaBex":${live["id"].asLong},"langId":1}""").body
        assertEquals(live["c1"].asString, timeline["competitorHome"].asJsonObject["name"].asString)
        // Each goal is one score_change event. A live score of "2:1" must therefore give 3 such
        // events.
        assertEquals(live["sc"].asString.split(":").sumOf { it.toInt() }, timeline.getAsJsonArray("timeline").count { it.asJsonObject["type"].asString == "score_change" })
    }

    @Test
    fun betsSystemsCashOutBonusesAndCyberBets() {
        // These fields are spliced into the start of several bodies. Because call() signs whatever
        // keys end up in the body, each body gets its own token.
        val common = """"lang_id":1,"platforma":"ABETKZ2","session":"$session","time_shift":0"""
        val balanceBefore = BigDecimal(post("/api/user/balance", """{"lang_id":1,"platforma":"ABETKZ2","sess":"$session"}""").body["data"].asString)
        val matches = post("/api/slice", """{"lang_id":1,"live":1,"time_shift":0}""").body.getAsJsonArray("data")
            .flatMap { it.asJsonObject.getAsJsonArray("it") }.map { it.asJsonObject }
        // This builds the coefs_ids string from the first stake of the first three live matches,
        // as a JSON array of [apid, value, "1"] triples. Its quotes are escaped because the whole
        // array travels inside a JSON string value.
        val coefs = matches.take(3).joinToString(",", "[", "]") { m ->
            val s = m.getAsJsonArray("it")[0].asJsonObject
            """[\"${s["apid"].asString}\",\"${s["v"].asString}\",\"1\"]"""
        }
        post("/api/basket/addnodel", """{$common,"coefs_ids":"$coefs"}""")
        // With three stakes, system "3.3" is refused with 400 and "2.3" is accepted. History then
        // reports size 2 and count 3.
        post("/api/basket/save", """{$common,"save_any":1,"bet_type":3,"system_type":"3.3","sum":"30"}""", 400)
        post("/api/basket/save", """{$common,"save_any":1,"bet_type":3,"system_type":"2.3","sum":"30"}""")
        val system = history(common)[0]
        assertEquals(2, system["sys_size"].asInt)
        assertEquals(3, system["sys_count"].asInt)
        assertNull(system["calc_cashout_sum"]) // open: offered, not sold
        assertEquals("1", system["cashout_allowed"].asString)
        val info = post("/api/user/cashout/info/", """{$common,"bet_id":${system["bet_id"].asLong}}""").data
        post("/api/user/cashout/sell/", """{$common,"bet_id":${system["bet_id"].asLong},"amount":"${info["co_real"].asString}"}""")
        assertEquals(info["co_real"].asString, history(common)[0]["calc_cashout_sum"].asString)
        // Selling at co_real gives: balance after = balance before − 30 stake + co_real. With
        // 1000, 30 and 12.5, for example, that is 982.5.
        assertEquals(balanceBefore - BigDecimal("30") + BigDecimal(info["co_real"].asString),
            BigDecimal(post("/api/user/balance", """{"sess":"$session"}""").body["data"].asString))

        // A promo code gives a bonus once; the bonus is staked whole; an unknown code is refused.
        post("/api/actions/regpromocodes/", """{$common,"promo":"NOPE"}""", 404)
        assertEquals("10.00", post("/api/actions/regpromocodes/", """{$common,"promo":"welcome10"}""").data["summ"].asString)
        // The same code in upper case is refused with 403, so the test expects the server to treat
        // it as the code that was already used.
        post("/api/actions/regpromocodes/", """{$common,"promo":"WELCOME10"}""", 403)
        val bonus = post("/api/user/info", """{$common}""").data.getAsJsonArray("bonuses")[0].asJsonObject
        val stake = matches[3].getAsJsonArray("it")[1].asJsonObject
        // The bonus id goes in "fb" with a sum of "1", yet history shows a total of "10.00" and
        // the bonus list empties.
        post("/api/basket/fast", """{$common,"coefs_ids":"[[\"${stake["apid"].asString}\",\"${stake["v"].asString}\",\"1\"]]","fb":${bonus["bonus_id"].asInt},"sum":"1"}""")
        assertEquals("10.00", history(common)[0]["total_bet"].asString)
        assertEquals(0, post("/api/user/info", """{$common}""").data.getAsJsonArray("bonuses").size())
        // rules_html is an absolute URL, so everything after ":$port" is kept as the path for
        // call().
        assertTrue(call("GET", post("/api/actions/bonusinfo/", """{"bonus_id":1}""").data["rules_html"].asString.substringAfter(":$port"), "").text.contains("Welcome bonus"))

        // Cyber bets: the page's odds are the line's; a stake under the minimum is refused.
        val cyber = call("GET", "/cyber", "").text
        // The apid is taken from the first bet('…') call in the page's HTML; the regex requires
        // digits only.
        val apid = Regex("bet\\('(\\d+)'").find(cyber)!!.groupValues[1]
        post("/api/games/vflmobile/add", """{$common,"bets":[{"apid":"$apid","odds":"1.5"}]}""")
        // A sum of 10 is refused with 400 and a sum of 60 is accepted, so the minimum lies between
        // them.
        post("/api/games/vflmobile/save", """{$common,"sum":"10","bet_type":1}""", 400)
        post("/api/games/vflmobile/save", """{$common,"sum":"60","bet_type":1}""")
        assertEquals(apid, history(common)[0]["events"].asJsonArray[0].asJsonObject["eventid"].asString)
    }

    @Test
    fun moneyProfileAndClub() {
        val common = """"lang_id":1,"platforma":"ABETKZ2","session":"$session""""
        val methods = post("/api/pay/out/list/", """{$common}""").data
        assertTrue(methods.has("card") && methods["card"].asJsonObject.has("min"))
        val form = "/api/pay/out/form?pay-sys=card&session=$session&lang_id=1"
        // The withdrawal form is a GET that carries session, method and amount in the query.
        // Amount 10 is refused with 400 and amount 1000 is accepted.
        assertEquals(400, call("GET", "$form&amount=10", "").status)
        assertEquals(200, call("GET", "$form&amount=1000", "").status)
        // This takes the first entry of the transaction list, which the test expects to be a
        // withdrawal that can still be cancelled.
        val withdrawal = post("/api/user/inout", """{$common,"offset":0}""").data.getAsJsonArray("list")[0].asJsonObject
        assertEquals("1", withdrawal["is_back"].asString)
        post("/api/user/inout/back/", """{$common,"id":"${withdrawal["id"].asString}"}""")
        // A second cancel of the same withdrawal is refused with 400. The balance check that
        // follows shows the first cancel returned the money.
        post("/api/user/inout/back/", """{$common,"id":"${withdrawal["id"].asString}"}""", 400)
        assertEquals("1000.00", post("/api/user/balance", """{"sess":"$session"}""").body["data"].asString)
        // The test expects the last entry of the list to carry this status string.
        assertEquals("пополнение", post("/api/user/inout", """{$common,"offset":0}""").data.getAsJsonArray("list").last().asJsonObject["status"].asString)

        // Profile editing goes in steps: step 0 reads the current names, step 1 sends new ones,
        // and step 2 confirms with the code sent to the account's email address.
        assertEquals("full", post("/api/user/info", """{$common}""").data["ident_level"].asString)
        assertEquals("Demo", post("/api/user/useredit/", """{$common,"step":"0"}""").data["f_name"].asString)
        post("/api/user/useredit", """{$common,"step":"1","f_name":"Dana","family":"Lee"}""")
        // The email code is fetched with lastSms, keyed by the email address instead of a phone
        // number. The wrong code "0" gives 403.
        post("/api/user/useredit", """{$common,"step":"2","email_code":"0"}""", 403)
        post("/api/user/useredit", """{$common,"step":"2","email_code":"${LocalServer.lastSms("demo@mail.test")!!.substringAfterLast(' ')}"}""")
        assertEquals("Lee", post("/api/user/info", """{$common}""").data["ln"].asString)
        assertEquals("1", post("/api/user/bonus_club/", """{$common}""").data["user_level_number"].asString)
        assertEquals(3, post("/api/user/bonus_club/levels/", """{$common}""").data.getAsJsonArray("levels").size())
        assertEquals(listOf(0, 1, 2), post("/api/langs/", "{}").data.getAsJsonArray("data").map { it.asJsonObject["id"].asInt })
    }

    @Test
    fun adminFeedConfigAndPromoCalls() {
        // The GET calls in this test send no body and no X-TOKEN; call() signs only POST.
        val config = JsonParser.parseString(call("GET", "/api/fb/app-settings/app-android", "").text).asJsonObject
        assertTrue(config["APISettings"].asJsonObject["cyber_games_url"].asString.endsWith("/cyber"))
        val banner = JsonParser.parseString(call("GET", "/api/banners?lang_id=1", "").text).asJsonObject.getAsJsonArray("data")[0].asJsonObject
        assertEquals("deeplink", banner["type"].asString)
        assertEquals("promo", banner.getAsJsonArray("displays")[0].asJsonObject["name"].asString)
        val feed = JsonParser.parseString(call("GET", "/api/mobile/main?lang_id=1", "").text).asJsonObject
        // The feed's hash must equal "sections" of the separate hash call.
        assertEquals(feed["hash"].asString, JsonParser.parseString(call("GET", "/api/mobile/main/hash", "").text).asJsonObject["sections"].asString)
        val endpoint = feed.getAsJsonArray("data")[0].asJsonObject["endpoint"].asString
        assertTrue(JsonParser.parseString(call("GET", endpoint, "").text).asJsonObject.getAsJsonArray("data").size() > 0)

        // The v2 calls carry the token of /api/mobile/v2/auth.
        val beta = """{"login":"100001","bundle_id":"b","app_v":"1"}"""
        // A v2 call without X-Login and X-Auth is refused with 401. The auth_token read at 682
        // fills X-Auth for the calls that follow.
        assertEquals(401, call("POST", "/api/mobile/v2/beta/subscribe", beta).status)
        val auth = JsonParser.parseString(call("POST", "/api/mobile/v2/auth", """{"login":"100001","session":"$session","platform":"x"}""").text)
            .asJsonObject["data"].asJsonObject["auth_token"].asString
        val headers = mapOf("X-Login" to "100001", "X-Auth" to auth)
        call("POST", "/api/mobile/v2/beta/subscribe", beta, headers = headers)
        assertTrue(JsonParser.parseString(call("POST", "/api/mobile/v2/beta", beta, headers = headers).text).asJsonObject["data"].asJsonObject["subscribed"].asBoolean)
        // A name that is only a space counts as empty and is refused with 400.
        assertEquals(400, call("POST", "/api/mobile/v2/reviews", """{"name":" ","login":"100001"}""", headers = headers).status)
        assertEquals(200, call("POST", "/api/mobile/v2/reviews", """{"name":"Fine","login":"100001"}""", headers = headers).status)
        // An empty token is refused with 400, and a non-empty one is accepted.
        assertEquals(400, call("POST", "/api/videohub/auth/set", """{"token":"","session":"$session"}""").status)
        assertEquals(200, call("POST", "/api/videohub/auth/set", """{"token":"TV42","session":"$session"}""").status)
        assertEquals(200, call("POST", "/api/mobile/v2/push/authorization", """{"login":"100001","phone":"+77000000001"}""").status)
        assertTrue(LocalServer.lastSms("+77000000001")!!.startsWith("Your code"))

        val gif = JsonParser.parseString(call("GET", "/api/mobile/gifs/paginate?page=1&results=20&emotion=win", "").text).asJsonObject.getAsJsonArray("data")[0].asJsonObject
        assertEquals("image/gif", call("GET", gif["url"].asString.substringAfter(":$port"), "").type)
        // This gif id is unknown, so the share is refused with 404.
        assertEquals(404, call("POST", "/api/mobile/gifs/sharing", """{"gif_id":"x","bundle_id":"b"}""").status)

        // The car-prize promo: a bet of an account that joined gives a coupon.
        post("/api/user/drive/activate/", """{"session":"$session"}""")
        // The stake comes from the first group, first match and first stake of the live line, read
        // through nested "it" arrays.
        val stake = post("/api/slice", """{"live":1}""").body.getAsJsonArray("data")[0].asJsonObject.getAsJsonArray("it")[0].asJsonObject.getAsJsonArray("it")[0].asJsonObject
        post("/api/basket/fast", """{"session":"$session","coefs_ids":"[[\"${stake["apid"].asString}\",\"${stake["v"].asString}\",\"1\"]]","sum":"5"}""")
        // After joining the promo and placing one bet, the coupon count for this session is "1".
        assertEquals("1", call("GET", "/eurocars/api/user/myCouponsCount?session=$session&location=kz", "").text)
        assertFalse(call("GET", "/eurocars/api/user/results?location=kz&lang_id=1", "").text.isEmpty())
    }

    /**
     * The newest bet is read as element 0, which the tests rely on after each bet they place.
     */
    private fun history(common: String) =
        post("/api/user/history", """{$common,"filter":"11111","offset":0}""").data.getAsJsonArray("bet_list").map { it.asJsonObject }

    /**
     * body and data parse text anew on each read. data throws if the answer has no "data" object.
     */
    private class Answer(val status: Int, val type: String, val text: String) {
        val body: JsonObject get() = JsonParser.parseString(text).asJsonObject
        val data: JsonObject get() = body["data"].asJsonObject
    }

    /** A sportsbook call signed with X-TOKEN; asserts the HTTP status (200, or the refusal's code). */
    private fun post(path: String, body: String, status: Int = 200): Answer {
        // removePrefix followed by adding "/" turns both "api/x" and "/api/x" into "/api/x".
        val answer = call("POST", "/" + path.removePrefix("/"), body)
        // answer.text is the assertion message, so a wrong status shows the server's body.
        assertEquals(answer.text, status, answer.status)
        return answer
    }

    private fun call(method: String, path: String, body: String, sign: Boolean = true, headers: Map<String, String> = emptyMap()): Answer {
        val connection = URI("http://127.0.0.1:$port$path").toURL().openConnection() as HttpURLConnection
        connection.requestMethod = method
        headers.forEach(connection::setRequestProperty)
        if (method == "POST") {
            val json = JsonParser.parseString(body).asJsonObject
            // The token input is built from the body's keys in sorted order. Each value is written
            // followed by ";", primitives as plain text and objects or arrays as JSON. For
            // example, {"passw":"p","login":"1"} gives "1;p;", and SECRET is then appended.
            val values = json.keySet().sorted().joinToString("") { key -> json[key].let { if (it.isJsonPrimitive) it.asString else it.toString() } + ";" }
            // The MD5 digest is printed as hex and padded back to 32 characters, as in
            // SignInRequestTest.
            val token = BigInteger(1, MessageDigest.getInstance("MD5").digest((values + SECRET).toByteArray())).toString(16).padStart(32, '0')
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            // The token is always computed for a POST, but it is only sent when sign is true. That
            // is how the unsigned sign-in at 540 is produced.
            if (sign) connection.setRequestProperty("X-TOKEN", token)
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        val status = connection.responseCode
        // For statuses of 400 and above the body is read from errorStream, so refusals still
        // return their JSON to assert on.
        val stream = if (status < 400) connection.inputStream else connection.errorStream
        // substringBefore cuts parameters such as a charset from the content type.
        return Answer(status, connection.contentType.substringBefore(';'), stream.readBytes().toString(Charsets.UTF_8))
    }

    private companion object {
        const val SECRET = "local-test-secret"
    }
}
