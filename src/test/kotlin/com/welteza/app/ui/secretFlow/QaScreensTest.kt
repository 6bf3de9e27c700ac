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
import com.welteza.app.model.navCmd.BranoRelNavCmd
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
import app.customapi.ChangeQuariTiaDialog
import org.junit.Assert.assertEquals
import testsupport.AppRun
import testsupport.Windows

/**
 * The hidden QA screens as a tester reaches them: five quick taps on the version row of the Others
 * screen open the secret screen; its screens row is gated when the served settings say so (here
 * with no password named), and the gate refuses an empty and a wrong password with its messages; the
 * request-signing row opens ObroNo, the main API's row its custom URL screen, whose address row opens
 * the address sheet; the test-widget
 * command opens its screen.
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

        AppRun.tap(AppRun.rowWithText(list, "Go to screens")!!)
        val gate = fragments(main.supportFragmentManager).filterIsInstance<CheckPasswordFragment>().first()
        val password = gate.requireView().findViewById<EditTextWrapper>(R.id.password_edit_text)
        val next = gate.requireView().findViewById<View>(R.id.next_button).findViewById<View>(R.id.background_view)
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
        // its address row opens the address sheet: on a phone's 1080x2200 screen the title beside
        // the close button, the field under them, OK under the field, all on the screen
        AppRun.tapRow(AppRun.shownScreen(main)!!.requireView(), url)
        val sheet = Windows.dialog(main, ChangeQuariTiaDialog::class.java)!!.dialog!!.window!!.decorView
        AppRun.layOut(sheet, height = 2200)
        val (title, close, field, ok) = listOf(R.id.title_text_view, R.id.close_button, R.id.url_edit_text, R.id.ok_button).map { AppRun.frameIn(sheet, sheet.findViewById(it)) }
        assertEquals("OK", sheet.findViewById<TextView>(R.id.ok_button).text.toString())
        assertTrue("title $title, close $close, field $field, OK $ok", close.height() in 1..200 && title.right <= close.left && title.top >= close.top &&
            field.top >= close.bottom && ok.top >= field.bottom && ok.height() > 0 && ok.bottom <= 2200)
        AppRun.tap(sheet.findViewById(R.id.close_button))
        assertTrue("the sheet closes", Windows.dialog(main, ChangeQuariTiaDialog::class.java) == null)
        BranoRelNavCmd().execute(main)
        AppRun.idle()
        assertTrue(AppRun.shownScreen(main) is BranoRelFragment)
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
