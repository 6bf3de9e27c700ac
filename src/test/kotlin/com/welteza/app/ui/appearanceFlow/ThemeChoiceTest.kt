/*
 * Checks the theme choice from two places: the appearance screen, reached through the settings'
 * Appearance row, and the theme and navigation guide that GuideThemeAndNavStyleNavCmd shows over
 * the main screen. The first test reads the link colour before choosing. It then waits for
 * ActivityTracker to report a new living activity and compares the stored theme and that
 * activity's link colour. The second test finds the guide dialog through dialogOf, checks its
 * default choices and layout, picks Light, then closes it with Done.
 */
package com.welteza.app.ui.appearanceFlow

import android.util.TypedValue
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contracts.UiSettingsStore
import app.guide.themenavstyle.GuideThemeAndNavStyleDialog
import app.impl.ActivityTracker
import com.welteza.app.kz.R
import com.welteza.app.model.Screen
import com.welteza.app.model.UITheme
import com.welteza.app.model.navCmd.GuideThemeAndNavStyleNavCmd
import com.welteza.app.model.navCmd.SettingsNavCmd
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import testsupport.AppRun

/**
 * The theme, chosen on the appearance screen (the settings' Appearance row) and in the theme and
 * navigation guide that the championship screen shows once: the choice is stored, and the dark
 * one makes the screen again in the dark theme.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class ThemeChoiceTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun theDarkThemeOfTheAppearanceScreenRemakesTheScreenDark() {
        val main = AppRun.startMain()
        AppRun.idle()
        // Read from the first activity's theme before any choice, as the baseline that the remade
        // activity's colour must differ from.
        val lightLink = linkColour(main)
        SettingsNavCmd().execute(main)
        AppRun.idle()
        val settings = AppRun.shownScreen(main)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        AppRun.tap(AppRun.rowWithText(settings, "Appearance")!!.findViewById(R.id.container))
        assertTrue(AppRun.shownScreen(main) is AppearanceFragment)

        AppRun.tap(AppRun.shownScreen(main)!!.requireView().findViewById(R.id.radio_filter))
        val tracker = GlobalContext.get().get<ActivityTracker>()
        // main is replaced rather than changed, so the new activity is taken from ActivityTracker:
        // the wait holds only when the tracked activity is non-null, is not main, and is not
        // destroyed.
        assertTrue("the screen is made again", AppRun.waitFor { tracker.getActivity().let { it != null && it !== main && !it.isDestroyed } })
        val again = tracker.getActivity()!!
        assertEquals(UITheme.DARK, GlobalContext.get().get<UiSettingsStore>().getTheme())
        assertTrue("dark link colour", linkColour(again) != lightLink)
        // Looked up on the new activity: the appearance screen must be shown again there without
        // reopening it from the settings.
        val appearance = AppRun.shownScreen(again)!!
        assertTrue(appearance.toString(), appearance is AppearanceFragment)
        // Waited for, since the radio button's checked state can be applied after the screen is
        // shown.
        assertTrue(AppRun.waitFor { appearance.requireView().findViewById<RadioButton>(R.id.radio_filter).isChecked })
    }

    @Test
    fun theGuideStoresTheLightThemeAndCloses() {
        val main = AppRun.startMain()
        AppRun.idle()
        GuideThemeAndNavStyleNavCmd(Screen.CHAMP_MATCHES).execute(main)
        AppRun.idle()
        // dialogOf also searches child fragment managers, so the guide is found whichever fragment
        // hosts it.
        val guide = dialogOf(main.supportFragmentManager) as GuideThemeAndNavStyleDialog
        val sheet = guide.dialog!!.window!!.decorView
        // Before any choice, the guide marks System and Bottom menu.
        assertTrue(sheet.findViewById<RadioButton>(R.id.theme_system_radio_button).isChecked)
        assertTrue(sheet.findViewById<RadioButton>(R.id.nav_style_bottom_radio_button).isChecked)
        // On a phone's screen (1080x2200) the rows read Dark, Light, System, Side menu, Bottom menu
        // one under another, each radio button on its row, then Done.
        AppRun.layOut(sheet, height = 2200)
        // Each entry pairs the row's joined texts and frame with its radio button's frame; Done is
        // paired with itself, so its radio check compares its own centre with its own frame.
        val rows = listOf(R.id.theme_dark_button to R.id.theme_dark_radio_button, R.id.theme_light_button to R.id.theme_light_radio_button,
            R.id.theme_system_button to R.id.theme_system_radio_button, R.id.nav_style_burger_button to R.id.nav_style_burger_radio_button,
            R.id.nav_style_bottom_button to R.id.nav_style_bottom_radio_button, R.id.save_button to R.id.save_button)
            .map { (row, radio) -> sheet.findViewById<View>(row)!!.let { AppRun.texts(it).joinToString() to AppRun.frameIn(sheet, it) } to AppRun.frameIn(sheet, sheet.findViewById(radio)!!) }
        // Rows must not overlap (each bottom at or above the next top), and each radio's centre
        // must fall inside its row: a row from 400 to 520 needs a centre between them.
        assertTrue(rows.toString(), rows.map { it.first.first } == listOf("Dark", "Light", "System", "Side menu", "Bottom menu", "Done") &&
            rows.zipWithNext().all { (a, b) -> a.first.second.bottom <= b.first.second.top } && rows.all { (row, radio) -> radio.centerY() in row.second.top..row.second.bottom })

        AppRun.tap(sheet.findViewById<View>(R.id.theme_light_button).findViewById(R.id.background_view))
        // The store is read right after the tap, with no wait, while the radio's update is waited
        // for.
        assertEquals(UITheme.LIGHT, GlobalContext.get().get<UiSettingsStore>().getTheme())
        assertTrue(AppRun.waitFor { sheet.findViewById<RadioButton>(R.id.theme_light_radio_button).isChecked })
        assertFalse(sheet.findViewById<RadioButton>(R.id.theme_system_radio_button).isChecked)

        AppRun.tap(sheet.findViewById<View>(R.id.save_button).findViewById(R.id.background_view))
        assertFalse(guide.isAdded)
    }

    /**
     * With resolveRefs true, data holds the final colour value, so two themes' colorLink compare
     * as plain Ints.
     */
    private fun linkColour(activity: android.app.Activity): Int =
        TypedValue().also { activity.theme.resolveAttribute(R.attr.colorLink, it, true) }.data

    /**
     * Depth-first: the first DialogFragment in a manager's list, or else the first one found under
     * a fragment's children; null if there is none.
     */
    private fun dialogOf(manager: FragmentManager): DialogFragment? =
        manager.fragments.firstNotNullOfOrNull { it as? DialogFragment ?: dialogOf(it.childFragmentManager) }
}
