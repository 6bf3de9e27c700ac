package com.welteza.app.ui.identificationFlow

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.selectphoto.SelectPhotoDialog
import com.welteza.app.kz.R
import com.welteza.app.model.ConfigSettings
import com.welteza.app.model.forScreens.mainFlow.SettingsNavCmd
import com.welteza.app.model.forScreens.othersFlow.IdentificationNavCmd
import com.welteza.app.storage.ConfigSettingsStorage
import com.welteza.app.ui.identificationFlow.identificationNative.IdentificationNativeActivity
import com.welteza.app.ui.identificationFlow.identificationWeb.IdentificationWebActivity
import com.welteza.app.ui.identificationFlow.selfieSent.IdentificationSelfieSentFragment
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.URI
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppRun
import testsupport.Windows

/**
 * Identification of an account that is not identified yet (a new registration): the settings'
 * identification row opens the identification form in the mono-coloured activity; the form refuses
 * to send with a required field left empty. The native identification (the configured way of the
 * identification command) opens with its labels and refuses its first step without a surname.
 * A sent form makes the server ask for a selfie: the row opens the selfie step, which refuses to
 * send without a photo, takes one from the device's picker and sends it for review. Served with a
 * native version above this one, the command opens the web identification on the served page.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class IdentificationFormTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun identificationRowOpensTheFormWhichRefusesAMissingField() {
        val server = AppRun.startServer()
        AppRun.ask(server, "api/smsregistration", """{"telnum":"+10000000002","lang_id":2,"platforma":"android"}""")
        AppRun.signIn("100002", LocalServer.lastSms("+10000000002")!!.substringAfterLast(' '))
        val main = AppRun.startMain()
        AppRun.idle()
        SettingsNavCmd().executeWithActivity(main)
        assertTrue(AppRun.texts(main).toString(), AppRun.shows(main, "100002", "Identification"))

        AppRun.tapText(main.window.decorView, "Identification")
        val started = shadowOf(main).nextStartedActivity
        assertEquals(MonoColoredActivity::class.java.name, started?.component?.className)
        val form = Robolectric.buildActivity(MonoColoredActivity::class.java, started).setup().visible().get()
        assertTrue(AppRun.texts(form).toString(), AppRun.shows(form, "Identification", "Send"))

        AppRun.type(form, R.id.first_name_edit_text, "Ivan")
        AppRun.tapText(form.window.decorView, "Send")
        assertTrue(AppRun.texts(form).toString(), AppRun.shows(form, "Last name is required."))
        assertFalse(AppRun.texts(form).toString(), "First name is required." in AppRun.texts(form))
    }

    @Test
    fun nativeIdentificationOpensWithItsTextsAndRefusesAMissingSurname() {
        AppRun.startServer()
        AppRun.signIn()
        val main = AppRun.startMain()
        AppRun.idle()
        IdentificationNavCmd().executeWithActivity(main)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(IdentificationNativeActivity::class.java.name, started?.component?.className)
        val form = Robolectric.buildActivity(IdentificationNativeActivity::class.java, started).setup().visible().get()
        assertTrue(AppRun.texts(form).toString(), AppRun.shows(form, "Step 1. Personal data", "I agree to the processing of my personal data", "Next", "Send"))

        AppRun.type(form, R.id.identification_native_name_edit_text, "Ivan")
        AppRun.tap(form.findViewById<View>(R.id.identification_native_step1_next_button)!!)
        assertTrue(AppRun.texts(form).toString(), AppRun.shows(form, "Surname is required."))
        assertFalse(AppRun.texts(form).toString(), "Name is required." in AppRun.texts(form))
    }

    @Test
    fun aSentFormAsksForASelfieWhichThePickerGivesAndTheServerTakesForReview() {
        val server = AppRun.startServer()
        AppRun.ask(server, "api/smsregistration", """{"telnum":"+10000000002","lang_id":2,"platforma":"android"}""")
        val code = LocalServer.lastSms("+10000000002")!!.substringAfterLast(' ')
        val session = AppRun.ask(server, "api/autorize", """{"lang_id":1,"login":"100002","passw":"$code","platforma":"ABETKZ2"}""")["data"].asJsonObject["session"].asString
        AppRun.ask(server, "api/user/ident", """{"session":"$session","name":"Ivan","surname":"Petrov","iin":"900101300123"}""")
        AppRun.signIn("100002", code)
        val main = AppRun.startMain()
        AppRun.idle()
        SettingsNavCmd().executeWithActivity(main)
        // The server asks for a selfie: the row says so (the user's info may come late under load).
        assertTrue(AppRun.waitFor(30, 100) { AppRun.layOut(main.window.decorView); "More details needed" in AppRun.texts(main) })

        AppRun.tapText(main.window.decorView, "Identification")
        val started = shadowOf(main).nextStartedActivity
        assertEquals(MonoColoredActivity::class.java.name, started?.component?.className)
        val selfie = Robolectric.buildActivity(MonoColoredActivity::class.java, started).setup().visible().get()
        // No send without a photo.
        assertTrue(AppRun.texts(selfie).toString(), AppRun.shows(selfie, "Identification"))
        assertFalse(AppRun.texts(selfie).toString(), "Send" in AppRun.texts(selfie))

        // The device's chooser, and the gallery's answer: a picture under a content address.
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CHOOSER),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "android"; name = "ChooserActivity" } })
        val picture = Uri.parse("content://media/external/images/media/7")
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(selfie.contentResolver).registerInputStream(picture, ByteArrayInputStream(png.toByteArray()))
        AppRun.tapIn(selfie.findViewById<View>(R.id.selfie_photo_button)!!)
        var options: View? = null
        assertTrue(AppRun.waitFor { options = Windows.dialogView(selfie, SelectPhotoDialog::class.java); options?.let { AppRun.viewWithText(it, "Select from device") } != null })
        AppRun.tapText(options!!, "Select from device")
        val pick = shadowOf(selfie).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, pick?.intent?.action)
        shadowOf(selfie).receiveResult(pick!!.intent, Activity.RESULT_OK, Intent().setData(picture))
        assertTrue(AppRun.texts(selfie).toString(), AppRun.shows(selfie, "Send"))

        AppRun.tapIn(selfie.findViewById<View>(R.id.send_button)!!)
        AppRun.waitFor(10, 100) { AppRun.shownScreen(selfie) is IdentificationSelfieSentFragment }
        assertTrue(AppRun.texts(selfie).toString(), AppRun.shownScreen(selfie) is IdentificationSelfieSentFragment)
        SettingsNavCmd().executeWithActivity(main)
        assertTrue(AppRun.texts(main).toString(), AppRun.shows(main, "Identification", "On review"))
    }

    @Test
    fun theWebWayLoadsTheServedIdentificationPage() {
        val url = AppRun.startServer()
        AppRun.ask(url, "InfoSettings.json", """{"identification_native_since_version": 1000}""")
        GlobalContext.get().get<ConfigSettingsStorage>().setConfigSettings(ConfigSettings(url + "api/fb/app-settings/app-android", 5))
        AppRun.signIn()
        val main = AppRun.throughSplash(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        IdentificationNavCmd().executeWithActivity(main)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(IdentificationWebActivity::class.java.name, started?.component?.className)
        val web = Robolectric.buildActivity(IdentificationWebActivity::class.java, started).setup().visible().get()
        var page: String? = null
        assertTrue(AppRun.waitFor { page = Windows.views(web.window.decorView).filterIsInstance<WebView>().firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl }; page != null })
        assertTrue(page, page!!.startsWith(url + "ident?lang_id="))
        val shown = URI(page!!).toURL().readText()
        assertTrue(shown, "<h3>Identification</h3>" in shown && "Account 100001" in shown)
    }
}
