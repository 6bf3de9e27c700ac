package com.welteza.app.ui.identificationFlow

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.selectphoto.SelectPhotoDialog
import com.welteza.app.kz.R
import com.welteza.app.model.ConfigSettings
import com.welteza.app.model.forScreens.mainFlow.SettingsNavCmd
import com.welteza.app.model.forScreens.othersFlow.IdentificationNavCmd
import com.welteza.app.storage.ConfigSettingsStorage
import com.welteza.app.ui.identificationFlow.formSent.PelbeNexSentFragment
import com.welteza.app.ui.identificationFlow.identificationNative.IdentificationNativeActivity
import com.welteza.app.ui.identificationFlow.identificationWeb.IdentificationWebActivity
import com.welteza.app.ui.identificationFlow.selfieSent.IdentificationSelfieSentFragment
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import com.welteza.app.uiCore.widget.LoadingButton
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

        // On a phone-sized screen each field says what it takes, the photo buttons and the agreement
        // have their words, Send is the one button, and the name fields come before it.
        val screen = form.window.decorView.also { AppRun.layOut(it, height = 2200) }
        val shown = Windows.views(screen)
        assertEquals(listOf("Last name", "First name", "Patronymic", "IIN", "01.12.1999"), shown.filterIsInstance<EditText>().map { it.hint?.toString() })
        assertEquals(listOf("Send"), shown.filterIsInstance<LoadingButton>().map { it.text })
        assertEquals(listOf("Back side", "Front side"), listOf(R.id.first_document_button, R.id.second_document_button).map { AppRun.texts(form.findViewById(it)).joinToString() })
        assertEquals("I agree to the processing of my personal data", form.findViewById<CheckBox>(R.id.check_box)!!.text.toString())
        val (lastName, send) = listOf(R.id.last_name_edit_text, R.id.send_button).map { AppRun.frameIn(screen, form.findViewById(it)!!) }
        assertTrue("last name $lastName, send $send", lastName.height() > 0 && lastName.bottom <= send.top && lastName.left > 0)

        AppRun.type(form, R.id.first_name_edit_text, "Ivan")
        AppRun.tapText(form.window.decorView, "Send")
        assertTrue(AppRun.texts(form).toString(), AppRun.shows(form, "Last name is required."))
        assertFalse(AppRun.texts(form).toString(), "First name is required." in AppRun.texts(form))

        // The rest of the form, both sides' photos from the device's picker and the agreement: Send
        // opens the sent screen, its text over OK.
        AppRun.type(form, R.id.last_name_edit_text, "Petrov")
        AppRun.type(form, R.id.iin_edit_text, "900101300123")
        AppRun.type(form, R.id.date_of_birth_edit_text, "01.01.1990")
        pickFromDevice(form, R.id.first_document_button, 8)
        pickFromDevice(form, R.id.second_document_button, 9)
        AppRun.tap(form.findViewById(R.id.check_box)!!)
        AppRun.tapText(form.window.decorView, "Send")
        assertTrue(AppRun.texts(form).toString(), AppRun.waitFor(10, 100) { AppRun.shownScreen(form) is PelbeNexSentFragment })
        val sentScreen = form.window.decorView.also { AppRun.layOut(it, height = 2200) }
        val sent = AppRun.viewWithText(sentScreen, "Your documents are waiting to be checked.") ?: throw AssertionError("no text in ${AppRun.texts(sentScreen)}")
        val ok = sentScreen.findViewById<LoadingButton>(R.id.ok_button)!!
        val (text, okAt) = listOf(sent, ok).map { AppRun.frameIn(sentScreen, it) }
        assertTrue("text $text, OK '${ok.text}' $okAt", ok.text == "OK" && text.bottom <= okAt.top && okAt.bottom <= 2200)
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
        // no earlier refusal: its message takes no line of its own (it lies in its card, shown only with a reason)
        AppRun.layOut(form.window.decorView, height = 2200)
        val rejected = form.findViewById<View>(R.id.identification_native_previous_rejected_message_text_view)!!
        assertTrue("rejected message shown ${rejected.isShown} ${rejected.height}", !rejected.isShown)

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
        // No send without a photo: Send shows, dimmed, and takes no tap.
        assertTrue(AppRun.texts(selfie).toString(), AppRun.shows(selfie, "Identification", "Send"))
        assertFalse(selfie.findViewById<View>(R.id.send_button)!!.isClickable)

        // The selfie button has its word; its photo comes from the device's picker.
        assertEquals("Selfie", AppRun.texts(selfie.findViewById(R.id.selfie_photo_button)).joinToString())
        pickFromDevice(selfie, R.id.selfie_photo_button, 7)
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
        // The toolbar's open-in-browser button has a picture.
        AppRun.layOut(web.window.decorView, height = 2200)
        val browser = web.findViewById<View>(R.id.open_browser_button)!!
        assertTrue("open in browser ${browser.background} ${browser.width}", browser.background != null && browser.width > 0 && browser.isShown)
        var page: String? = null
        assertTrue(AppRun.waitFor { page = Windows.views(web.window.decorView).filterIsInstance<WebView>().firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl }; page != null })
        assertTrue(page, page!!.startsWith(url + "ident?lang_id="))
        val shown = URI(page!!).toURL().readText()
        assertTrue(shown, "<h3>Identification</h3>" in shown && "Account 100001" in shown)
    }

    /**
     * The photo for the button [button] of [activity] from the device's picker: the button's sheet
     * (standing on its own ground, its close button with a picture) offers "Select from device", the
     * chooser is asked, and the gallery answers with a picture under a content address ending in [n].
     */
    private fun pickFromDevice(activity: MonoColoredActivity, button: Int, n: Int) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CHOOSER),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "android"; name = "ChooserActivity" } })
        val picture = Uri.parse("content://media/external/images/media/$n")
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity.contentResolver).registerInputStream(picture, ByteArrayInputStream(png.toByteArray()))
        AppRun.tapIn(activity.findViewById<View>(button)!!)
        var options: View? = null
        assertTrue(AppRun.waitFor { options = Windows.dialogView(activity, SelectPhotoDialog::class.java); options?.let { AppRun.viewWithText(it, "Select from device") } != null })
        val sheet = options!!.findViewById<View>(R.id.list)!!.parent as View
        val close = options!!.findViewById<ImageView>(R.id.close_button)!!
        assertTrue("sheet ${sheet.background}, close ${close.drawable} ${close.width}", (sheet.background as? ColorDrawable)?.alpha == 255 && close.drawable != null && close.width > 0)
        AppRun.tapText(options!!, "Select from device")
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, pick?.intent?.action)
        shadowOf(activity).receiveResult(pick!!.intent, Activity.RESULT_OK, Intent().setData(picture))
        AppRun.idle()
    }
}
