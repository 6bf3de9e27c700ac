package com.welteza.app.ui.secretFlow

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ui.checkPassword.CheckPasswordFragment
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.TestWidgetsNavCmd
import com.welteza.app.ui.branoRelFlow.BranoRelFragment
import com.welteza.app.ui.obroNoFlow.ObroNoFragment
import com.welteza.app.ui.quariTiaFlow.QuariTiaFragment
import com.welteza.app.uiCore.widget.EditTextWrapper
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import android.widget.TextView
import app.customapi.ChangeCustomApiUrlDialog
import org.junit.Assert.assertEquals
import testsupport.AppRun
import testsupport.Windows

/**
 * The hidden QA screens as a tester reaches them: five quick taps on the version row of the Others
 * screen open the secret screen, whose rows read without empty lines; its screens row is gated when the served settings say so (here
 * with no password named), and the gate refuses an empty and a wrong password with its messages; the
 * request-signing row opens CustomApiSign, the main API's row its custom URL screen, whose address row opens
 * the address sheet; on a phone's screen the gate, the custom URL screen and the sheet keep each
 * part in its place; the test-widget command opens its screen, each of its boxes and its button named.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class QaScreensTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun theVersionRowOpensTheSecretScreenWhoseGateRefusesWrongPasswords() {
        // the served settings ask a password for the screens row (and name none)
        val url = AppRun.startServer()
        AppRun.serveSettings(url, "InfoSettings", """{"screens": {"need_password": true, "passwords": []}}""")
        AppRun.signIn()
        val main = AppRun.throughSplash(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)) as FragmentActivity
        AppRun.tap(main.findViewById(com.welteza.app.R.id.main_with_bottom_menu_button_others))
        val others = AppRun.shownScreen(main)!!.requireView().findViewById<RecyclerView>(com.welteza.app.R.id.others_list)
        val versionRow = AppRun.rowWithText(others, "Version 2.13")!!
        repeat(5) { versionRow.performClick() }
        AppRun.idle()
        val secret = AppRun.shownScreen(main)
        assertTrue(secret.toString(), secret is SecretFragment)
        val list = secret!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // On a phone's 1080x2200 screen the list starts under the toolbar (its first section's name
        // shown) and ends on the screen.
        AppRun.layOut(main.window.decorView, height = 2200)
        val (secretBar, secretList) = listOf(secret.requireView().findViewById<View>(R.id.secret_toolbar_container), list).map { AppRun.frameIn(main.window.decorView, it) }
        assertTrue("toolbar $secretBar, list $secretList", secretBar.height() > 0 && secretList.top >= secretBar.bottom && secretList.bottom <= 2200)
        // Its rows read without empty lines between name and value, the API rows mark a custom
        // address, and the Actions header reads as the other headers do (it is bound disabled).
        val appVersion = AppRun.rowWithText(list, "App version")!!
        val blanks = Windows.views(appVersion).filterIsInstance<TextView>().filter { it.text.isBlank() && it.height > 0 }
        assertTrue("blank lines in the App version row: ${blanks.map { AppRun.frameIn(appVersion, it) }}", blanks.isEmpty())
        assertTrue(AppRun.texts(AppRun.rowWithText(list, "Main api url")).toString(), "Custom" in AppRun.texts(AppRun.rowWithText(list, "Main api url")))
        val actions = AppRun.viewWithText(AppRun.rowWithText(list, "Actions")!!, "Actions")!!
        assertTrue("Actions ${Integer.toHexString(actions.currentTextColor)}", actions.currentTextColor ushr 24 >= 0x66)

        AppRun.tap(AppRun.rowWithText(list, "Go to screens")!!)
        val gate = fragments(main.supportFragmentManager).filterIsInstance<CheckPasswordFragment>().first()
        val password = gate.requireView().findViewById<EditTextWrapper>(R.id.password_edit_text)
        val next = gate.requireView().findViewById<View>(R.id.next_button).findViewById<View>(R.id.background_view)
        // on a phone's 1080x2200 screen the gate's close button (drawn) above the field (with its
        // hint) above Next (with its word), all on the screen
        val sheetRoot = gate.dialog!!.window!!.decorView
        AppRun.layOut(sheetRoot, height = 2200)
        val (closeAt, fieldAt, nextAt) = listOf(R.id.close_button, R.id.password_edit_text, R.id.next_button).map { AppRun.frameIn(sheetRoot, gate.requireView().findViewById(it)) }
        assertTrue("close $closeAt ${gate.requireView().findViewById<android.widget.ImageView>(R.id.close_button).drawable}, field $fieldAt '${password.internalEditText.hint}', Next $nextAt ${AppRun.texts(gate.requireView().findViewById(R.id.next_button))}",
            gate.requireView().findViewById<android.widget.ImageView>(R.id.close_button).drawable != null && closeAt.bottom <= fieldAt.top && fieldAt.bottom <= nextAt.top &&
            nextAt.bottom <= 2200 && password.internalEditText.hint == "Password" && AppRun.texts(gate.requireView().findViewById(R.id.next_button)) == listOf("Next"))
        AppRun.tap(next)
        assertTrue(AppRun.waitFor { password.error == "Password is required." })
        password.text = "letmein"
        AppRun.tap(next)
        assertTrue(AppRun.waitFor { password.error == "Password is not correct." })
        assertTrue("the gate stays", gate.isAdded)

        gate.dismiss()
        AppRun.idle()
        AppRun.tap(AppRun.rowWithText(list, "Request signing")!!)
        assertTrue(AppRun.shownScreen(main) is ObroNoFragment)
        assertTrue(AppRun.texts(main).toString(), "Request signing" in AppRun.texts(main))

        // the "Api urls" row of the main API opens its custom URL screen, with the URL set
        main.onBackPressedDispatcher.onBackPressed()
        AppRun.idle()
        val rows = AppRun.shownScreen(main)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        AppRun.tapRow(AppRun.rowWithText(rows, "Main api url")!!, "Main api url")
        assertTrue(AppRun.shownScreen(main).toString(), AppRun.shownScreen(main) is QuariTiaFragment)
        assertTrue(AppRun.texts(main).toString(), AppRun.shows(main, "Custom \"Main api url\"", url))
        // on a phone's 1080x2200 screen its list (the "Enabled" toggle first) starts under the toolbar
        AppRun.layOut(main.window.decorView, height = 2200)
        val (bar, enabled) = listOf(AppRun.shownScreen(main)!!.requireView().findViewById<View>(R.id.toolbar_container), AppRun.viewWithText(main.window.decorView, "Enabled")!!)
            .map { AppRun.frameIn(main.window.decorView, it) }
        assertTrue("toolbar $bar, Enabled $enabled", bar.height() > 0 && enabled.top >= bar.bottom)
        // its address row opens the address sheet: on a phone's 1080x2200 screen the title beside
        // the close button, the field under them, OK under the field, all on the screen
        AppRun.tapRow(AppRun.shownScreen(main)!!.requireView(), url)
        val sheet = Windows.dialog(main, ChangeCustomApiUrlDialog::class.java)!!.dialog!!.window!!.decorView
        AppRun.layOut(sheet, height = 2200)
        val (title, close, field, ok) = listOf(R.id.title_text_view, R.id.close_button, R.id.url_edit_text, R.id.ok_button).map { AppRun.frameIn(sheet, sheet.findViewById(it)) }
        assertEquals("OK", sheet.findViewById<TextView>(R.id.ok_button).text.toString())
        assertEquals("the field's hint", "Server address", sheet.findViewById<EditTextWrapper>(R.id.url_edit_text).internalEditText.hint?.toString())
        assertTrue("title $title, close $close, field $field, OK $ok", close.height() in 1..200 && title.right <= close.left && title.top >= close.top &&
            field.top >= close.bottom && ok.top >= field.bottom && ok.height() > 0 && ok.bottom <= 2200)
        AppRun.tap(sheet.findViewById(R.id.close_button))
        assertTrue("the sheet closes", Windows.dialog(main, ChangeCustomApiUrlDialog::class.java) == null)
        TestWidgetsNavCmd().execute(main)
        AppRun.idle()
        assertTrue(AppRun.shownScreen(main) is BranoRelFragment)
        // each of its boxes says what it switches, its button what it starts, and no unused button shows
        val widgets = Windows.views(AppRun.shownScreen(main)!!.requireView())
        val unnamed = widgets.filter { it is android.widget.CompoundButton || it.id == R.id.action_button }.filter { (it as TextView).text.isBlank() }
        assertTrue("unnamed ${unnamed.map { it.resources.getResourceEntryName(it.id) }}, unused buttons shown ${widgets.count { it.id == R.id.button_one }}",
            unnamed.isEmpty() && widgets.none { it.id == R.id.button_one })
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
