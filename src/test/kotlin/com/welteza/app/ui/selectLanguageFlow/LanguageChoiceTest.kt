package com.welteza.app.ui.selectLanguageFlow

import android.app.Activity
import android.widget.ImageView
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
import testsupport.Windows

/**
 * The settings' language row opens the list of the server's languages with the current one
 * (English) checked, its row alone showing the check mark; choosing Kazakh switches the app's
 * locale, stores the choice and shows the screen again, now with Kazakh checked; the chosen
 * language's texts show.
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

    /** What the main screen shows in one language: its name in the list, the line tab's title and tabs, the bottom bar's labels, the rows of Others and of the settings. */
    private class Shown(val language: String, val line: List<String>, val others: List<String>, val settings: List<String>)

    /**
     * From the main screen a user opens Others → Settings → Language selection and picks Русский:
     * the screen is made again and the line tab's title and tabs, the bottom bar's labels, the Others rows and the settings
     * rows show in Russian; picking Қазақша there shows them in Kazakh (res/values-ru, values-kk).
     */
    @Test
    fun theChosenLanguageShowsOnTheTabsAndTheSettingsRows() {
        AppRun.startServer()
        AppRun.signIn()
        var main: Activity = AppRun.startMain()
        var settings = settingsFromOthers(main, listOf("Settings"))
        var languageRow = "Language selection"
        for (shown in listOf(
            Shown("Русский", listOf("Линия", "Все", "24 ч", "12 ч", "6 ч", "История", "Другое"),
                listOf("Линия", "Live-ставки", "История ставок", "Акции и промокоды", "Результаты", "Поддержка", "Информация", "Настройки"),
                listOf("Общие", "Безопасность", "Выбор языка", "Оформление", "Игра", "Ставка", "Быстрая ставка", "Коэффициенты", "Версия", "Выйти")),
            Shown("Қазақша", listOf("Линия", "Барлығы", "24 сағ", "12 сағ", "6 сағ", "Тарих", "Басқа"),
                listOf("Линия", "Live-бәстер", "Бәстер тарихы", "Акциялар мен промокодтар", "Нәтижелер", "Қолдау", "Ақпарат", "Баптаулар"),
                listOf("Жалпы", "Қауіпсіздік", "Тілді таңдау", "Сыртқы түрі", "Ойын", "Бәс", "Жылдам бәс", "Коэффициенттер", "Нұсқа", "Шығу")),
        )) {
            AppRun.tap(AppRun.rowWithText(settings, languageRow)!!.findViewById(R.id.container))
            val list = AppRun.shownScreen(main)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
            AppRun.tap(AppRun.rowWithText(list, shown.language)!!)
            val before = main
            val tracker = GlobalContext.get().get<ActivityTracker>()
            assertTrue("the screen is made again", AppRun.waitFor { tracker.getActivity().let { it != null && it !== before && !it.isDestroyed } })
            main = tracker.getActivity()!!

            AppRun.tap(main.findViewById(com.welteza.app.R.id.main_with_bottom_menu_button_line))
            val line = { AppRun.layOut(main.window.decorView); AppRun.texts(main) }
            assertTrue(line().toString(), AppRun.waitFor(20) { line().containsAll(shown.line) })
            settings = settingsFromOthers(main, shown.others)
            AppRun.rowWithText(settings, shown.settings.last())
            assertTrue(AppRun.texts(settings).toString(), AppRun.texts(settings).containsAll(shown.settings))
            languageRow = shown.settings[2]
        }
    }

    /** The settings list as a user reaches it: the bottom bar's Others tab, which lists [rows], then its last row, Settings. */
    private fun settingsFromOthers(main: Activity, rows: List<String>): RecyclerView {
        AppRun.tap(main.findViewById(com.welteza.app.R.id.main_with_bottom_menu_button_others))
        val others = AppRun.shownScreen(main)!!.requireView().findViewById<RecyclerView>(com.welteza.app.R.id.others_list)
        AppRun.rowWithText(others, rows.last())
        assertTrue(AppRun.texts(others).toString(), AppRun.texts(others).containsAll(rows))
        AppRun.tap(AppRun.rowWithText(others, rows.last())!!)
        return AppRun.shownScreen(main)!!.requireView().findViewById(R.id.recycler_view)
    }

    /** The language of the one row that shows a check mark (a picture drawn with a size). */
    private fun checked(list: RecyclerView): String? {
        AppRun.layOut(list)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .filter { row -> Windows.views(row).any { it is ImageView && it.width > 0 && it.height > 0 } }
            .singleOrNull()?.let { AppRun.texts(it).firstOrNull() }
    }
}
