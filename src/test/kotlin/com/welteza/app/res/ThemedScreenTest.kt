package com.welteza.app.res

import android.app.Application
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import com.welteza.app.R
import com.welteza.app.databinding.FragmentEuroDriveTabsBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A screen of the program inflated through its binding under the app's Light and Dark themes:
 * its Material views need the MaterialComponents parent, and the theme attributes that the code
 * resolves at run time come out per theme.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ThemedScreenTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun colorOf(context: ContextThemeWrapper, attr: Int): Int =
        TypedValue().also { assertEquals(true, context.theme.resolveAttribute(attr, it, true)) }.data

    @Test
    fun tabsScreenInflatesUnderBothThemesWithTheirOwnColors() {
        val light = ContextThemeWrapper(activity, R.style.AppTheme_Light)
        val dark = ContextThemeWrapper(activity, R.style.AppTheme_Dark)

        for (context in listOf(light, dark)) {
            val binding = FragmentEuroDriveTabsBinding.inflate(LayoutInflater.from(context))
            assertSame(binding.euroDriveTabLayout, binding.root.findViewById(R.id.euro_drive_tab_layout))
        }
        assertEquals(0xFFEF5350.toInt(), colorOf(light, R.attr.accentRed2))
        assertNotEquals(colorOf(light, R.attr.colorBackground), colorOf(dark, R.attr.colorBackground))
    }
}
