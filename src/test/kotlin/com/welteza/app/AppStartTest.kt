package com.welteza.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.ui.splashFlow.SplashActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The start as Android runs it: the manifest's OlimpApplication with its Koin graph (Koin's own
 * check over every definition), the launcher SplashActivity, and the main activity it hands over
 * to, whose screen is laid out; what the screen shows is printed.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class AppStartTest {

    @Test
    fun splashHandsOverToTheMainScreen() {
        val app = ApplicationProvider.getApplicationContext<OlimpApplication>()

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        val deadline = System.currentTimeMillis() + 120_000
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(splash).nextStartedActivity
            if (next == null) Thread.sleep(100)
        }
        assertNotNull("the splash opens the main activity", next)
        val mainClass = Class.forName(next!!.component!!.className).asSubclass(Activity::class.java)
        assertTrue(mainClass.simpleName, mainClass.simpleName.startsWith("MainWith"))

        val main = Robolectric.buildActivity(mainClass, next).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val content = main.findViewById<ViewGroup>(android.R.id.content)
        assertTrue(content.getChildAt(0).width > 0)
        println("${app.packageName}: ${mainClass.simpleName} shows")
        printTexts(content, "  ")
    }

    private fun printTexts(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println(indent + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i), indent)
    }
}
