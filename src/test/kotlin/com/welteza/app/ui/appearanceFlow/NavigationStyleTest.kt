package com.welteza.app.ui.appearanceFlow

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contracts.UiSettingsStore
import com.google.android.material.navigation.NavigationView
import com.welteza.app.kz.R
import com.welteza.app.model.UINavigationStyle
import com.welteza.app.ui.mainFlow.MainWithBurgerMenuActivity
import com.welteza.app.ui.settingsFlow.SettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import testsupport.AppRun

/**
 * The navigation style: the settings' Appearance row opens the appearance screen, whose options
 * stand labelled under their sections, each in its own place; its "Side menu" starts the main
 * activity again the way the splash starts it, now the burger menu one. A start from the
 * launcher in that style opens the burger menu activity, whose menu button opens the drawer; it
 * lists its items and opens the one tapped.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class NavigationStyleTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun theBurgerMenuChoiceOpensTheBurgerMenuActivity() {
        AppRun.startServer()
        val (main, settings) = AppRun.openSettings()
        AppRun.tap(AppRun.rowWithText(settings, "Appearance")!!.findViewById(R.id.container))
        val screen = AppRun.shownScreen(main)!!
        assertTrue(screen.toString(), screen is AppearanceFragment)
        val labels = listOf("Theme", "Dark", "Light", "System", "Match cards", "Classic", "Compact", "Modern", "Menu", "Side menu", "Bottom menu")
        AppRun.layOut(main.window.decorView)
        assertTrue(AppRun.texts(screen.requireView()).toString(), AppRun.texts(screen.requireView()).containsAll(labels))
        val places = labels.map { IntArray(2).also(AppRun.viewWithText(screen.requireView(), it)!!::getLocationInWindow).toList() }
        assertEquals("each option in its own place: $places", labels.size, places.toSet().size)
        val application = shadowOf(RuntimeEnvironment.getApplication())
        while (application.nextStartedActivity != null) Unit

        AppRun.tapText(screen.requireView(), "Side menu")

        assertEquals(MainWithBurgerMenuActivity::class.java.name, application.nextStartedActivity?.component?.className)
    }

    @Test
    fun theBurgerMenusDrawerOpensTheSettings() {
        AppRun.startServer()
        GlobalContext.get().get<UiSettingsStore>().setNavigationStyle(UINavigationStyle.BURGER_MENU)
        val main = AppRun.throughSplash(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)) as MainWithBurgerMenuActivity
        AppRun.tap(AppRun.shownScreen(main)!!.requireView().findViewById(R.id.menu_button))
        frames(main)
        val drawer = main.findViewById<NavigationView>(R.id.main_with_burger_menu_navigation_view)!!
        AppRun.layOut(main.window.decorView)
        assertTrue(AppRun.texts(drawer).toString(), AppRun.texts(drawer).containsAll(listOf("Line", "Live bets", "Results", "Settings")))

        AppRun.tapText(drawer, "Settings")
        frames(main)

        assertTrue(AppRun.shownScreen(main).toString(), AppRun.waitFor(10, 100) { AppRun.shownScreen(main) is SettingsFragment })
    }

    /** Half a second of the display's frames, which move the drawer's slide on as they draw it. */
    private fun frames(activity: Activity) {
        val canvas = Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888))
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            activity.window.decorView.draw(canvas)
        }
    }
}
