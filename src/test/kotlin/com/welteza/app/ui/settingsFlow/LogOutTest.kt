package com.welteza.app.ui.settingsFlow

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.domain.auth.UserSession
import com.welteza.app.kz.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.AppRun

/**
 * Log-out from the settings list: its log-out row asks first; Cancel keeps the session and the
 * signed-in rows, OK ends it and the list shows the signed-out state (no account or log-out rows).
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class LogOutTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun theLogOutRowAsksThenSignsOut() {
        AppRun.startServer()
        AppRun.signIn()
        val (_, list) = AppRun.openSettings()
        val session = GlobalContext.get().get<UserSession>()

        AppRun.tap(AppRun.rowWithText(list, "Log out")!!.findViewById(R.id.secondary_layout))
        var question = shownDialog()
        assertTrue(AppRun.texts(question.window!!.decorView).toString(), "Do you want to log out?" in AppRun.texts(question.window!!.decorView))
        // The question stands on the dialog's own ground (its window is transparent).
        val words = AppRun.viewWithText(question.window!!.decorView, "Do you want to log out?")!!
        val ground = generateSequence(words.parent as? View) { it.parent as? View }.firstNotNullOfOrNull { it.background }
        assertEquals("ground $ground", 255, (ground as? ColorDrawable)?.alpha)
        AppRun.tap(AppRun.viewWithText(question.window!!.decorView, "Cancel")!!)
        assertFalse(question.isShowing)
        assertTrue(session.isLoggedIn())
        assertTrue("100001" in AppRun.texts(list))

        AppRun.tap(AppRun.rowWithText(list, "Log out")!!.findViewById(R.id.secondary_layout))
        question = shownDialog()
        AppRun.tap(AppRun.viewWithText(question.window!!.decorView, "OK")!!)
        assertTrue(AppRun.waitFor { !session.isLoggedIn() })
        // signed out: no account rows, no log-out row; the rows for everyone stay
        assertTrue(AppRun.waitFor { AppRun.layOut(list); "Log out" !in AppRun.texts(list) })
        val shown = AppRun.texts(list)
        assertFalse(shown.toString(), "100001" in shown || "Security" in shown)
        assertTrue(shown.toString(), "Language selection" in shown && "Proxy" in shown)
    }

    private fun shownDialog(): Dialog {
        AppRun.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }
}
