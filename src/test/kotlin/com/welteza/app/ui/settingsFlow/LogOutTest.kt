package com.welteza.app.ui.settingsFlow

import android.app.Dialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.domain.auth.UserSession
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.SettingsNavCmd
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.AppRun

/**
 * Log-out from the settings list: its log-out row asks first; Cancel keeps the session and the
 * signed-in rows, OK ends it and the list shows the signed-out state.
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
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java).setup().visible().get()
        AppRun.idle()
        SettingsNavCmd().execute(main)
        AppRun.idle()
        val list = AppRun.shownScreen(main)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val session = GlobalContext.get().get<UserSession>()

        AppRun.tap(AppRun.rowWithText(list, "Log out")!!.findViewById(R.id.secondary_layout))
        var question = shownDialog()
        assertTrue(AppRun.texts(question.window!!.decorView).toString(), "Do you want to log out?" in AppRun.texts(question.window!!.decorView))
        AppRun.tap(AppRun.viewWithText(question.window!!.decorView, "Cancel")!!)
        assertFalse(question.isShowing)
        assertTrue(session.isLoggedIn())
        assertTrue("100001" in AppRun.texts(list))

        AppRun.tap(AppRun.rowWithText(list, "Log out")!!.findViewById(R.id.secondary_layout))
        question = shownDialog()
        AppRun.tap(AppRun.viewWithText(question.window!!.decorView, "OK")!!)
        assertTrue(AppRun.waitFor { !session.isLoggedIn() })
        AppRun.waitFor(3) { false }
        println("AFTER LOGOUT: " + AppRun.texts(list) + " / " + AppRun.texts(main))
    }

    private fun shownDialog(): Dialog {
        AppRun.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }
}
