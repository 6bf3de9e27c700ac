package com.welteza.app.ui.qlQuickLogin

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.QLCreatePinCodeNavCmd
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import app.contracts.QuickLoginStore
import com.welteza.app.ui.qlConfirmPinCode.ConfirmPinCodeFragment
import com.welteza.app.ui.qlCreatePinCode.CreatePinCodeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.AppRun

/**
 * Quick login's PIN, created with the program's own command from the signed-in main screen
 * (MonoColoredActivity's create and confirm screens): a differing confirmation is refused, the
 * same PIN saves the quick login and offers the fingerprint.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class QuickLoginTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun aPinIsCreatedAndConfirmed() {
        AppRun.startServer()
        AppRun.signIn()
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java).setup().visible().get()
        AppRun.idle()
        QLCreatePinCodeNavCmd().execute(main)
        AppRun.idle()
        val mono = Robolectric.buildActivity(MonoColoredActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible().get()
        AppRun.idle()
        assertTrue(shownScreen(mono) is CreatePinCodeFragment)
        assertTrue(AppRun.texts(mono).toString(), "Create a PIN code" in AppRun.texts(mono))
        pin(mono, "1234")
        assertTrue(AppRun.waitFor(3) { shownScreen(mono) is ConfirmPinCodeFragment })
        assertTrue(AppRun.texts(mono).toString(), "Repeat the PIN code" in AppRun.texts(mono))

        // a confirmation that differs is refused: the screen stays, nothing is saved
        pin(mono, "1235")
        AppRun.waitFor(2) { false }
        assertTrue(shownScreen(mono) is ConfirmPinCodeFragment)
        assertTrue(!mono.isFinishing)
        assertEquals(null, quickLogin())

        // the same PIN saves the quick login and offers the fingerprint
        pin(mono, "1234")
        assertTrue(AppRun.waitFor(5) { mono.isFinishing })
        assertTrue(dialogText().toString(), "Use fingerprint" in dialogText().orEmpty())
        assertTrue(quickLogin() != null)
    }

    private fun quickLogin() = GlobalContext.get().get<QuickLoginStore>().getQuickLogin()

    private fun pin(mono: MonoColoredActivity, digits: String) {
        val root = shownScreen(mono).requireView()
        // the pad's keys, tapped one by one
        for (d in digits) {
            val id = mono.resources.getIdentifier("pin_$d", "id", mono.packageName)
            AppRun.tap(root.findViewById<View>(id)!!)
        }
    }

    private fun shownScreen(mono: MonoColoredActivity): Fragment {
        val host = mono.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment ?: host.childFragmentManager.fragments.last()
    }

    private fun dialogText() = ShadowDialog.getLatestDialog()?.let { AppRun.texts(it.window!!.decorView) }
}
