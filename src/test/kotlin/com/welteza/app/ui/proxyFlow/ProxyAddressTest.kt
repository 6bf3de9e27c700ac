package com.welteza.app.ui.proxyFlow

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.leaderboard.contract.ServiceProvider
import app.storage.CustomApiUrlStorage
import app.ui.proxysettings.ProxyUrlDialogFragment
import com.welteza.app.kz.R
import com.welteza.app.model.CustomApiUrl
import com.welteza.app.model.navCmd.LineNavCmd
import com.welteza.app.model.navCmd.SettingsNavCmd
import com.welteza.app.ui.mainFlow.MainActivity
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import com.welteza.app.uiCore.widget.EditTextWrapper
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import testsupport.AppRun

/**
 * The proxy screen from the settings' Proxy row: with no mirror set it lists the proxy switch under
 * its toolbar, whose tap asks for the address (its field hinted); the dialog refuses an empty and a
 * malformed address with its messages and stays open.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class ProxyAddressTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun theProxyRowAsksForTheAddressAndRefusesABadOne() {
        AppRun.startServer()
        val main = AppRun.startMain()
        AppRun.idle()
        SettingsNavCmd().execute(main)
        AppRun.idle()
        val settings = AppRun.shownScreen(main)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        AppRun.tap(AppRun.rowWithText(settings, "Proxy")!!.findViewById(R.id.container))
        assertTrue(AppRun.shownScreen(main).toString(), AppRun.shownScreen(main) is SettingsProxyFragment)

        val list = AppRun.shownScreen(main)!!.requireView().findViewById<RecyclerView>(R.id.settings_recycler_view)
        val switchRow = AppRun.rowWithText(list, "Use proxy")!!
        // On a phone's screen the switch's row stands under the toolbar.
        AppRun.layOut(main.window.decorView, height = 2200)
        val toolbar = AppRun.shownScreen(main)!!.requireView().findViewById<View>(R.id.toolbar_container)
        val (bar, row) = listOf(toolbar, switchRow).map { AppRun.frameIn(main.window.decorView, it) }
        assertTrue("toolbar $bar, row $row", bar.height() > 0 && row.top >= bar.bottom && row.bottom <= 2200)
        AppRun.tap(switchRow.findViewById(R.id.toggle))
        val dialog = fragments(main.supportFragmentManager).filterIsInstance<ProxyUrlDialogFragment>().first()
        val address = dialog.requireView().findViewById<EditTextWrapper>(R.id.url_edit_text)
        val ok = dialog.requireView().findViewById<android.widget.TextView>(R.id.ok_button)
        // on a phone's 1080x2200 screen OK says so and stands under the address field, on the screen; the field says what it takes
        AppRun.layOut(dialog.dialog!!.window!!.decorView, height = 2200)
        val (field, button) = listOf(address, ok).map { AppRun.frameIn(dialog.dialog!!.window!!.decorView, it) }
        assertTrue("field $field '${address.hint}', OK $button", ok.text.toString() == "OK" && button.height() > 0 && button.top >= field.bottom && button.bottom <= 2200
            && address.hint?.toString() == "Server address")

        AppRun.tap(ok)
        assertTrue(address.error.toString(), AppRun.waitFor { address.error == "Proxy address is required." })
        address.text = "not an address"
        AppRun.tap(ok)
        assertTrue(address.error.toString(), AppRun.waitFor { address.error == "The proxy address is not valid." })
        assertTrue("the dialog stays", dialog.isAdded)
        assertTrue(AppRun.texts(list).toString(), "Server address" !in AppRun.texts(list))
    }

    /**
     * With the app's config from the local server, the dialog refuses an address its API settings
     * don't trust and takes the one they do (the server's own): the proxy screen shows it, and the
     * line then comes from the server through it, the main API's own address answering nothing.
     */
    @Test
    fun theProxyDialogTakesTheTrustedAddressAndRefusesAnother() {
        val url = AppRun.startServer()
        AppRun.serveSettings(url, "APISettings", """{"default_api_url":"http://127.0.0.1:9/"}""")
        AppRun.networkUp()
        // The main API's custom address off: its address is now the served one, a port nobody answers.
        GlobalContext.get().get<CustomApiUrlStorage>().setCustomApiUrl(CustomApiUrl("main_api_id", url, false))
        GlobalContext.get().get<ServiceProvider>().clear()
        val main = AppRun.throughSplash(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)) as MainActivity
        AppRun.idle()
        SettingsNavCmd().execute(main)
        AppRun.idle()
        val settings = AppRun.shownScreen(main)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        AppRun.tap(AppRun.rowWithText(settings, "Proxy")!!.findViewById(R.id.container))
        val list = AppRun.shownScreen(main)!!.requireView().findViewById<RecyclerView>(R.id.settings_recycler_view)
        AppRun.tap(AppRun.rowWithText(list, "Use proxy")!!.findViewById(R.id.toggle))
        val dialog = fragments(main.supportFragmentManager).filterIsInstance<ProxyUrlDialogFragment>().first()
        val address = dialog.requireView().findViewById<EditTextWrapper>(R.id.url_edit_text)
        val ok = dialog.requireView().findViewById<android.widget.TextView>(R.id.ok_button)

        address.text = "http://127.0.0.1:1/"
        AppRun.tap(ok)
        assertTrue(address.error.toString(), AppRun.waitFor { address.error == "The proxy address is not valid." })
        address.text = url
        AppRun.tap(ok)
        assertTrue("the trusted address is taken: ${address.error}", AppRun.waitFor { !dialog.isAdded })
        assertTrue(AppRun.texts(list).toString(), AppRun.waitFor { AppRun.layOut(list); url in AppRun.texts(list) })

        LineNavCmd().execute(main)
        assertTrue(AppRun.texts(main).toString(), AppRun.waitFor(20) { AppRun.layOut(main.window.decorView); "Football" in AppRun.texts(main) })
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
