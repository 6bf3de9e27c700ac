package com.welteza.app.ui.settingsFlow

import android.content.ClipboardManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testsupport.AppRun

/**
 * Copying from the settings list: a tap on the signed-in header's login row copies the login to
 * the clipboard and says so.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class CopyLoginTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun theHeadersLoginIsCopied() {
        AppRun.startServer()
        AppRun.signIn()
        val (main, list) = AppRun.openSettings()

        AppRun.rowWithText(list, "100001")!!
        AppRun.tapText(list, "100001")
        val clipboard = main.getSystemService(ClipboardManager::class.java)
        assertEquals("100001", clipboard.primaryClip?.getItemAt(0)?.text?.toString())
        assertEquals("Login copied to the clipboard", ShadowToast.getTextOfLatestToast())
    }
}
