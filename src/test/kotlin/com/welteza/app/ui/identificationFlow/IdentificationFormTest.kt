package com.welteza.app.ui.identificationFlow

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.kz.R
import com.welteza.app.model.forScreens.mainFlow.SettingsNavCmd
import com.welteza.app.model.forScreens.othersFlow.IdentificationNavCmd
import com.welteza.app.ui.identificationFlow.identificationNative.IdentificationNativeActivity
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import java.net.HttpURLConnection
import java.net.URI
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppRun

/**
 * Identification of an account that is not identified yet (a new registration): the settings'
 * identification row opens the identification form in the mono-coloured activity; the form refuses
 * to send with a required field left empty. The native identification (the configured way of the
 * identification command) opens with its labels and refuses its first step without a surname.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class IdentificationFormTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun identificationRowOpensTheFormWhichRefusesAMissingField() {
        val server = AppRun.startServer()
        post(server + "api/smsregistration", """{"telnum":"+10000000002","lang_id":2,"platforma":"android"}""")
        AppRun.signIn("100002", LocalServer.lastSms("+10000000002")!!.substringAfterLast(' '))
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java).setup().visible().get()
        AppRun.idle()
        SettingsNavCmd().executeWithActivity(main)
        assertTrue(AppRun.texts(main).toString(), shows(main, "100002", "Identification"))

        AppRun.tapText(main.window.decorView, "Identification")
        val started = shadowOf(main).nextStartedActivity
        assertEquals(MonoColoredActivity::class.java.name, started?.component?.className)
        val form = Robolectric.buildActivity(MonoColoredActivity::class.java, started).setup().visible().get()
        assertTrue(AppRun.texts(form).toString(), shows(form, "Identification", "Send"))

        type(form, R.id.first_name_edit_text, "Ivan")
        AppRun.tapText(form.window.decorView, "Send")
        assertTrue(AppRun.texts(form).toString(), shows(form, "Last name is required."))
        assertFalse(AppRun.texts(form).toString(), "First name is required." in AppRun.texts(form))
    }

    @Test
    fun nativeIdentificationOpensWithItsTextsAndRefusesAMissingSurname() {
        AppRun.startServer()
        AppRun.signIn()
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java).setup().visible().get()
        AppRun.idle()
        IdentificationNavCmd().executeWithActivity(main)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(IdentificationNativeActivity::class.java.name, started?.component?.className)
        val form = Robolectric.buildActivity(IdentificationNativeActivity::class.java, started).setup().visible().get()
        assertTrue(AppRun.texts(form).toString(), shows(form, "Step 1. Personal data", "I agree to the processing of my personal data", "Next", "Send"))

        type(form, R.id.identification_native_name_edit_text, "Ivan")
        AppRun.tap(form.findViewById<View>(R.id.identification_native_step1_next_button)!!)
        assertTrue(AppRun.texts(form).toString(), shows(form, "Surname is required."))
        assertFalse(AppRun.texts(form).toString(), "Name is required." in AppRun.texts(form))
    }

    private fun type(activity: FragmentActivity, id: Int, text: String) {
        val input = activity.findViewById<View>(id)!!
        (input as? EditText ?: editText(input)!!).setText(text)
        AppRun.idle()
    }

    private fun editText(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editText(view.getChildAt(it)) }
        else -> null
    }

    private fun shows(activity: FragmentActivity, vararg texts: String) = AppRun.waitFor(10, 100) {
        AppRun.layOut(activity.window.decorView)
        AppRun.texts(activity).containsAll(texts.toList())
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
