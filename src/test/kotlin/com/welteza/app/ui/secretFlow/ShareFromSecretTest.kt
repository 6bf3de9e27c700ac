/*
 * Signs in against a local test server, opens the secret screen and taps its toolbar's right
 * image. It then checks that the next started activity is a system chooser that wraps a plain-text
 * intent whose text contains the login 100001.
 */
package com.welteza.app.ui.secretFlow

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.kz.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppRun

/**
 * Sharing from the secret screen: its toolbar's share button sends the technical information (with
 * the signed-in login) as plain text through the system's chooser.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class ShareFromSecretTest {

    /**
     * Runs after each test so that the server and the app state from one test do not carry into
     * the next.
     */
    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun theShareButtonSendsTheTechnicalInformation() {
        AppRun.startServer()
        AppRun.signIn()
        val main = AppRun.openSecret()
        val secret = AppRun.shownScreen(main)!!
        // The failure message is the shown fragment's toString, so a failure names the screen that
        // did show.
        assertTrue(secret.toString(), secret is SecretFragment)
        val list = secret.requireView().findViewById<RecyclerView>(R.id.recycler_view)

        AppRun.tap(secret.requireView().findViewById(R.id.right_image))
        // Robolectric hands back and removes the oldest intent that main started, or null if main
        // started none.
        val text = shadowOf(main).nextStartedActivity
        assertNotNull("a chooser for the text: " + AppRun.texts(main), text)
        assertEquals(Intent.ACTION_CHOOSER, text.action)
        // A chooser carries the intent it wraps in EXTRA_INTENT. The class-typed
        // getParcelableExtra needs API 33, which sdk 35 meets.
        val sent = text.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("text/plain", sent.type)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("100001"))

    }
}
