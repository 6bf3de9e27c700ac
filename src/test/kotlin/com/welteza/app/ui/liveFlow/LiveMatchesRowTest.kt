package com.welteza.app.ui.liveFlow

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonParser
import com.welteza.app.kz.R
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URI
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import testsupport.AppRun

/**
 * The live tab of the main screen lists the local server's live matches; a match's row draws its
 * odds: each odd's name over its value, each whole on a phone's screen, the values those the server gives.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
class LiveMatchesRowTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun liveTabShowsAMatchRowWithItsOdds() {
        val url = AppRun.startServer()
        AppRun.signIn()
        val main = AppRun.startMain()
        AppRun.idle()

        AppRun.tap(main.findViewById<View>(R.id.main_with_bottom_menu_button_live)!!)

        // The server's live matches: team names and the values of their odds by name.
        val live = JsonParser.parseString(post(url + "api/slice", """{"lang_id":1,"live":1,"sport_id":0}""")).asJsonObject
            .getAsJsonArray("data").flatMap { it.asJsonObject.getAsJsonArray("it") }.map { it.asJsonObject }
        assertTrue("the local server has live matches", live.isNotEmpty())

        var row: ViewGroup? = null
        var match: com.google.gson.JsonObject? = null
        val found = AppRun.waitFor(20) {
            val list = main.findViewById<RecyclerView>(R.id.live_matches_list) ?: return@waitFor false
            AppRun.layOut(main.window.decorView)
            val rows = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<ViewGroup>()
            rows.firstNotNullOfOrNull { r ->
                val texts = AppRun.texts(r)
                live.firstOrNull { m -> texts.joinToString(" ").let { t -> m["c1"].asString in t && m["c2"].asString in t } && oddViews(r).isNotEmpty() }
                    ?.let { m -> row = r; match = m }
            } != null
        }
        assertTrue("a live match row with odds is shown: ${AppRun.texts(main)}", found)

        val serverOdds = match!!.getAsJsonArray("it").map { it.asJsonObject }
        val shown = oddViews(row!!)
        assertTrue(shown.isNotEmpty())
        for ((name, value) in shown) {
            // No word of the name is broken, the name over the value in the odd's cell.
            val word = name.text.split(" ").maxOf { name.paint.measureText(it) }
            assertTrue("odd ${name.text} at ${AppRun.frameIn(row!!, name)}, ${value.text} at ${AppRun.frameIn(row!!, value)}",
                name.width >= word && name.bottom <= value.top && value.width >= value.paint.measureText(value.text.toString()) && value.height > 0)
            // A shown name is the odd's short name, then its addition in brackets.
            val odd = serverOdds.firstOrNull { it["sh"].asString == name.text.toString().substringBefore(" (") }
            assertTrue("shown odd ${name.text} is one of the server's: $serverOdds", odd != null)
            assertTrue("${name.text} shows ${odd!!["v"]}", BigDecimal(odd["v"].asString).compareTo(BigDecimal(value.text.toString())) == 0)
        }
    }

    /** The visible odds under [row]: each one's name and value views. */
    private fun oddViews(row: View): List<Pair<TextView, TextView>> {
        if (row.visibility != View.VISIBLE || row !is ViewGroup) return emptyList()
        val value = row.findViewById<TextView>(R.id.stake_value)
        if (value != null && value.parent === row) {
            val name = row.findViewById<TextView>(R.id.stake_name)!!
            return if (value.text.isNullOrBlank()) emptyList() else listOf(name to value)
        }
        return (0 until row.childCount).flatMap { oddViews(row.getChildAt(it)) }
    }

    private fun post(address: String, body: String): String {
        val connection = URI(address).toURL().openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
        return connection.inputStream.readBytes().toString(Charsets.UTF_8)
    }
}
