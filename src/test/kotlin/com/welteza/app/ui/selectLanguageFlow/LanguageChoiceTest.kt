package com.welteza.app.ui.selectLanguageFlow

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contracts.LanguageStorage
import app.impl.ActivityTracker
import com.welteza.app.kz.R
import com.welteza.app.model.Language
import com.yariksoffice.lingver.Lingver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import testsupport.AppRun

/**
 * The settings' language row opens the list of the server's languages with the current one
 * (English) checked; choosing Kazakh switches the app's locale, stores the choice and shows the
 * screen again, now with Kazakh checked.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class LanguageChoiceTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun choosingKazakhChangesTheLocaleAndTheStoredLanguage() {
        AppRun.startServer()
        AppRun.signIn()
        val (main, settings) = AppRun.openSettings()
        AppRun.tap(AppRun.rowWithText(settings, "Language selection")!!.findViewById(R.id.container))
        val list = AppRun.shownScreen(main)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        AppRun.rowWithText(list, "English")
        assertEquals(listOf("Русский", "Қазақша", "English"), AppRun.texts(list).filter { it != "Language selection" })
        assertEquals("English", checked(list))

        AppRun.tap(AppRun.rowWithText(list, "Қазақша")!!)
        val tracker = GlobalContext.get().get<ActivityTracker>()
        assertTrue("the screen is made again", AppRun.waitFor { tracker.getActivity().let { it != null && it !== main && !it.isDestroyed } })
        val again: Activity = tracker.getActivity()!!
        assertNotSame(main, again)
        assertEquals("kk", Lingver.getInstance().getLocale().language)
        assertEquals(Language.KZ, GlobalContext.get().get<LanguageStorage>().language)
        val shownAgain = AppRun.shownScreen(again)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(AppRun.waitFor { AppRun.rowWithText(shownAgain, "Қазақша") != null && checked(shownAgain) == "Қазақша" })
    }

    /** The language whose row shows the check mark. */
    private fun checked(list: RecyclerView): String? {
        AppRun.layOut(list)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<View>(R.id.checked_image_view)?.visibility == View.VISIBLE }
            ?.let { AppRun.texts(it).firstOrNull() }
    }
}
