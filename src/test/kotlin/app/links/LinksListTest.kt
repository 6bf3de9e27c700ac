package app.links

import adapter.BaseListAdapter
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.linkedit.LinkEditDialog
import app.storage.LinksStorageImpl
import com.welteza.app.kz.R
import com.welteza.app.model.LinkModel
import com.welteza.app.uiCore.widget.EditTextWrapper
import com.welteza.app.uiCore.widget.LoadingButton
import link.items.LinkItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppRun
import testsupport.Windows

/**
 * The links screen's list: its view model's items bound through the list adapter, then a query
 * that narrows them, diffed into the shown rows; an edited link is rebound in its shown row.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class LinksListTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun storedLinksAreShownNarrowedByTheQueryAndAnEditedLinkRebound() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(R.style.AppTheme_Light) }.setup().get()
        val koin = GlobalContext.get()
        val storage = koin.get<LinksStorageImpl>()
        storage.saveLink(LinkModel("temp_id", "Profile page", "https://site.example/profile", 1))
        storage.saveLink(LinkModel("temp_id", "Rules page", "https://site.example/rules", 2))
        val viewModel = koin.get<LinksViewModel>()
        val adapter = BaseListAdapter(null)
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        viewModel.viewItems.observeForever { adapter.setItems(it) }

        var all = shownTexts(list)
        val deadline0 = System.currentTimeMillis() + 5_000
        while ("Rules page" !in all && System.currentTimeMillis() < deadline0) {
            Thread.sleep(20)
            all = shownTexts(list)
        }
        assertTrue(all.toString(), "Profile page" in all && "Rules page" in all)
        val rowsBefore = adapter.itemCount

        viewModel.queryState.value = "rules"
        // The adapter diffs on a background thread and hands the result to the main thread.
        val deadline = System.currentTimeMillis() + 5_000
        while (adapter.itemCount == rowsBefore && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val narrowed = shownTexts(list)
        assertTrue(narrowed.toString(), "Rules page" in narrowed)
        assertFalse(narrowed.toString(), "Profile page" in narrowed)
        assertEquals(rowsBefore - 1, adapter.itemCount)

        // The same link (same id) stored with another name is the same row with changed content.
        val position = adapter.currentList.indexOfFirst { it is LinkItem }
        val holder = list.findViewHolderForAdapterPosition(position)!!
        storage.saveLink(storage.findLink((adapter.getItem(position) as LinkItem).linkModel.id)!!.copy(name = "Rules list"))
        var edited = shownTexts(list)
        val deadline2 = System.currentTimeMillis() + 5_000
        while ("Rules list" !in edited && System.currentTimeMillis() < deadline2) {
            Thread.sleep(20)
            edited = shownTexts(list)
        }
        assertTrue(edited.toString(), "Rules list" in edited && "Rules page" !in edited)
        assertEquals(rowsBefore - 1, adapter.itemCount)
        assertSame(holder, list.findViewHolderForAdapterPosition(position))
    }

    /**
     * The links screen from the secret screen's row: the search field (with its hint) under the toolbar, a stored link's row
     * under it, on the screen, its edit and delete buttons drawn beside its texts.
     */
    @Test
    fun theLinksScreenShowsItsSearchThenItsRowsUnderItsToolbar() {
        AppRun.startServer()
        AppRun.signIn()
        GlobalContext.get().get<LinksStorageImpl>().saveLink(LinkModel("temp_id", "Rules page", "https://site.example/rules", 1))
        val main = AppRun.openSecret()
        AppRun.tapAt(AppRun.rowWithText(AppRun.shownScreen(main)!!.requireView().findViewById(R.id.recycler_view)!!, "Go to links")!!)
        assertTrue(AppRun.texts(main).toString(), AppRun.shows(main, "Links", "Rules page"))
        AppRun.layOut(main.window.decorView, height = 2200)
        val screen = AppRun.shownScreen(main)!!.requireView()
        val (toolbar, search) = listOf(R.id.toolbar_container, R.id.search_edit_text).map { AppRun.span(screen.findViewById(it)!!) }
        val row = AppRun.span(AppRun.viewWithText(screen, "Rules page")!!)
        assertTrue("toolbar $toolbar, search $search, row $row", toolbar.last <= search.first && search.last <= row.first && row.last <= 2200)
        // the field says what it is for; the row's edit and delete buttons are drawn at its end, beside its texts
        assertEquals("Search", screen.findViewById<EditTextWrapper>(R.id.search_edit_text)!!.internalEditText.hint?.toString())
        val rowView = generateSequence(AppRun.viewWithText(screen, "Rules page") as View) { it.parent as? View }.first { it.parent is RecyclerView }
        val name = AppRun.frameIn(rowView, AppRun.viewWithText(rowView, "Rules page")!!)
        val buttons = listOf(R.id.arrow_image_view, R.id.icon_image_view).map { rowView.findViewById<android.widget.ImageView>(it)!! }
        assertTrue("name $name, buttons ${buttons.map { "${AppRun.frameIn(rowView, it)} ${it.drawable}" }}", buttons.all { b ->
            val at = AppRun.frameIn(rowView, b)
            b.drawable != null && at.left >= name.right && at.height() > 0 && at.top < name.bottom + name.height() && at.right <= rowView.width })
    }

    /** The links screen's search: a typed query narrows the rows; the close button (drawn) empties the field, every row back. */
    @Test
    fun theSearchNarrowsTheLinksAndItsCloseButtonClearsIt() {
        AppRun.startServer()
        AppRun.signIn()
        val storage = GlobalContext.get().get<LinksStorageImpl>()
        storage.saveLink(LinkModel("temp_id", "Profile page", "https://site.example/profile", 1))
        storage.saveLink(LinkModel("temp_id", "Rules page", "https://site.example/rules", 2))
        val main = AppRun.openSecret()
        AppRun.tapAt(AppRun.rowWithText(AppRun.shownScreen(main)!!.requireView().findViewById(R.id.recycler_view)!!, "Go to links")!!)
        assertTrue(AppRun.texts(main).toString(), AppRun.shows(main, "Profile page", "Rules page"))
        val screen = AppRun.shownScreen(main)!!.requireView()
        val field = screen.findViewById<EditTextWrapper>(R.id.search_edit_text)!!.internalEditText
        field.setText("rules")
        assertTrue(AppRun.texts(main).toString(), AppRun.waitFor(10, 100) { AppRun.layOut(main.window.decorView); "Profile page" !in AppRun.texts(main) })
        AppRun.layOut(main.window.decorView, height = 2200)
        val close = screen.findViewById<View>(R.id.search_close_image_view)!!
        assertTrue("close ${close.width}x${close.height}", close.width > 0 && close.height > 0)
        AppRun.tapAt(close)
        assertTrue(AppRun.texts(main).toString(), AppRun.shows(main, "Profile page", "Rules page"))
        assertEquals("", field.text.toString())
    }

    /**
     * Others -> the version row's five taps -> "Go to links": the add button's dialog shows just its
     * name and link fields, each with its hint, and Save, on a phone's screen; an empty link is refused
     * with its message; two links saved and one edited (its dialog showing it again) are listed as typed.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun linksAddedAndEditedThroughTheDialogAreListedAsTyped() {
        AppRun.startServer()
        AppRun.signIn()
        val main = AppRun.throughSplash(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)) as FragmentActivity
        AppRun.tap(main.findViewById(R.id.main_with_bottom_menu_button_others))
        val version = AppRun.rowWithText(AppRun.shownScreen(main)!!.requireView().findViewById(R.id.others_list), "Version 2.13")!!
        repeat(5) { version.performClick() }
        AppRun.idle()
        AppRun.tapAt(AppRun.rowWithText(AppRun.shownScreen(main)!!.requireView().findViewById(R.id.recycler_view), "Go to links")!!)
        val links = AppRun.shownScreen(main)!!.requireView()
        fun sheet() = Windows.dialog(main, LinkEditDialog::class.java)!!.dialog!!.window!!.decorView.also { AppRun.layOut(it, height = 2200) }
        fun field(id: Int) = sheet().findViewById<EditTextWrapper>(id)!!.internalEditText
        fun save(name: String, link: String) {
            field(R.id.second_input).setText(name)
            field(R.id.first_input).setText(link)
            AppRun.tapIn(sheet().findViewById(R.id.submit_button))
        }

        AppRun.tap(links.findViewById(R.id.right_image))
        // the dialog's own two fields, each named, and Save, one under the other on the screen
        val shown = Windows.views(sheet())
        assertEquals(listOf("Name", "Link"), shown.filterIsInstance<EditText>().map { it.hint?.toString() })
        assertEquals(listOf("Save"), shown.filterIsInstance<LoadingButton>().map { it.text })
        val (name, link, saveAt) = listOf(R.id.second_input, R.id.first_input, R.id.submit_button).map { AppRun.frameIn(sheet(), sheet().findViewById(it)) }
        assertTrue("name $name, link $link, Save $saveAt", name.top >= 0 && name.bottom <= link.top && link.bottom <= saveAt.top && saveAt.height() > 0 && saveAt.bottom <= 2200)
        save("Night league", "")
        val error = sheet().findViewById<EditTextWrapper>(R.id.first_input)!!.errorTextView
        assertEquals("The link is empty.", error.text.toString())
        assertTrue("error ${AppRun.frameIn(sheet(), error)}", error.isShown && AppRun.frameIn(sheet(), error).bottom <= 2200)
        save("Night league", "https://league.example/night/table")
        AppRun.tap(links.findViewById(R.id.right_image))
        save("Day cup", "https://league.example/day/cup")
        assertTrue(AppRun.texts(main).toString(), AppRun.shows(main, "Night league", "https://league.example/night/table", "Day cup", "https://league.example/day/cup"))

        // the row's pencil opens the link again, then its new name is listed
        AppRun.tap(AppRun.rowWithText(links.findViewById(R.id.content_recycler_view), "Night league")!!.findViewById(R.id.arrow_image_view))
        assertEquals(listOf("Night league", "https://league.example/night/table"), listOf(R.id.second_input, R.id.first_input).map { field(it).text.toString() })
        save("Night league table", "https://league.example/night/table")
        assertTrue(AppRun.texts(main).toString(), AppRun.shows(main, "Night league table", "https://league.example/night/table", "Day cup") && "Night league" !in AppRun.texts(main))
    }

    private fun shownTexts(list: RecyclerView): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return texts(list)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
