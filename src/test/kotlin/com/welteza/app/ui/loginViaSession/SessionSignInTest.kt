package com.welteza.app.ui.loginViaSession

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.kz.R
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import com.welteza.app.uiCore.widget.EditTextWrapper
import java.net.HttpURLConnection
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import com.welteza.app.ui.SignInScreens
import com.welteza.app.ui.SignInScreens.press
import com.welteza.app.ui.SignInScreens.shownScreen
import com.welteza.app.ui.SignInScreens.type
import testsupport.AppRun

/**
 * The hidden session-id sign-in on the route the program opens by default: five quick taps on
 * MonoColoredActivity's title open the session screen; an empty field is caught, an unknown session
 * is refused with the server's message, a session the server gave another device signs in.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class SessionSignInTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun aSessionOfAnotherDeviceSignsIn() {
        val url = AppRun.startServer()
        val (main, mono) = SignInScreens.open()
        val title = mono.findViewById<View>(R.id.value_text)!!
        repeat(5) { title.performClick() }
        AppRun.idle()
        assertTrue(AppRun.waitFor(3) { shownScreen(mono) is LoginViaSessionFragment })
        val form = shownScreen(mono).requireView()
        val session = form.findViewById<EditTextWrapper>(R.id.session_edit_text)!!
        val login = form.findViewById<View>(R.id.login_button)!!
        assertEquals("Session", session.hint?.toString())
        press(login)
        assertTrue(AppRun.texts(mono).toString(), "Session is required." in AppRun.texts(mono))

        type(session, "nosuchsession")
        press(login)
        assertTrue(AppRun.waitFor(5) { "The session is not valid." in AppRun.texts(mono) })
        assertTrue(!mono.isFinishing)

        type(session, sessionOfAnotherDevice(url))
        press(login)
        assertTrue(AppRun.waitFor(5) { mono.isFinishing })
        assertTrue(AppRun.waitFor(5) { "1 000 ₸" in AppRun.texts(main) })
    }

    /** Another device signs in 100001 / secret1 and hands its session over. */
    private fun sessionOfAnotherDevice(url: String): String {
        val connection = URI("${url}api/autorize").toURL().openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"login":"100001","passw":"secret1"}""".toByteArray()) }
        val answer = connection.inputStream.readBytes().toString(Charsets.UTF_8)
        return Regex("\"session\":\"([^\"]+)\"").find(answer)!!.groupValues[1]
    }
}
