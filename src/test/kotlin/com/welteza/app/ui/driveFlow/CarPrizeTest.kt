package com.welteza.app.ui.driveFlow

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ui.driveFlow.DriveActivatedDialog
import com.airbnb.lottie.LottieAnimationView
import com.welteza.app.kz.R
import app.drive.winnersTable.WinnersTableFragment
import app.ui.myTickets.MyTicketsFragment
import com.welteza.app.ui.euroDriveFlow.EuroDriveTabsFragment
import com.welteza.app.ui.webFlow.WebViewFragment
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import drive.header.DriveHeaderTimerFragment
import testsupport.AppRun
import testsupport.Windows

/**
 * The car-prize draw as its link (sportsbook://drive, through the launcher) opens it for a signed-in user: "Take part"
 * activates the account at the server, the activated dialog shows, the draw's countdown header and both its pages show
 * and "Take part" goes; so they do after a new sign-in, and at once for an account that took part earlier, whose ticket
 * My tickets lists.
 * EuroDrive, from its row in the Others tab (the served menu lists it): the server's rules page first
 * (once, as the promo's first visit shows them), then back on its Winners and My tickets tabs, the
 * draw's weeks loaded from the server, empty for an account without tickets (each empty page its title over
 * its message, without blank buttons).
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
class CarPrizeTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun takingPartFillsTheDrawsPages() {
        AppRun.startServer()
        AppRun.signIn()
        val (main, drive) = openDrive()
        val screen = drive.requireView()
        // On a phone's screen "Take part" stands clear of the bottom menu and its round bet slip button (the drive's
        // toolbar config hides them).
        val takePart = screen.findViewById<View>(R.id.activate_button)
        val clear = AppRun.waitFor(10, 100) {
            AppRun.layOut(main.window.decorView, height = 2200)
            onScreen(takePart).let { it.top >= 0 && it.bottom <= 2200 && it.height() > 0 && bottomMenu(main).none { menu -> Rect.intersects(menu, it) } }
        }
        assertTrue("take part ${onScreen(takePart)}, menu ${bottomMenu(main)}", clear)
        AppRun.tapIn(takePart)
        assertTrue("activated: ${AppRun.texts(screen)}", AppRun.waitFor(20) { Windows.dialog(main, DriveActivatedDialog::class.java) != null })
        // The activated dialog shows its animation and a close button with a picture, on the screen, which closes it.
        val sheet = Windows.dialog(main, DriveActivatedDialog::class.java)!!.dialog!!.window!!.decorView
        AppRun.layOut(sheet, height = 2200)
        val close = sheet.findViewById<ImageView>(R.id.close_button)
        val animation = sheet.findViewById<LottieAnimationView>(R.id.lottie_animation_view)
        assertTrue("close ${onScreen(close)} ${close.drawable}, animation ${onScreen(animation)} ${animation.composition}",
            close.drawable != null && onScreen(close).let { it.top >= 0 && it.bottom <= 2200 && it.width() > 0 && it.height() > 0 }
                && animation.composition != null && onScreen(animation).let { it.height() > 0 && it.top >= onScreen(close).bottom && it.bottom <= 2200 })
        AppRun.tap(close)
        assertTrue("the dialog closes", AppRun.waitFor(10, 100) { Windows.dialog(main, DriveActivatedDialog::class.java) == null })
        // My tickets no longer asks to take part: the activated account's empty text.
        val tickets = drive.childFragmentManager.fragments.first { it is MyTicketsFragment }.requireView()
        assertTrue("my tickets: ${AppRun.texts(tickets)}", AppRun.waitFor(20, 100) {
            AppRun.layOut(tickets)
            AppRun.texts(tickets).let { "Your tickets for the draw will appear here." in it && "Take part in the draw to get tickets." !in it }
        })
        assertFilled(drive)
        // The toolbar names the week's draw by its number (the served draw has no name), in white on its blue, clear of
        // the back button.
        val bar = screen.findViewById<View>(R.id.toolbar_container)
        val number = bar.findViewById<android.widget.TextView>(R.id.subtitle_text_view)
        val strip = (bar.background as android.graphics.drawable.ColorDrawable).color
        AppRun.layOut(main.window.decorView, height = 2200)
        val (numberAt, backAt) = listOf(number, bar.findViewById<View>(R.id.back_button)).map { AppRun.frameIn(bar, it) }
        assertTrue("'${number.text}' ${Integer.toHexString(number.currentTextColor)} on ${Integer.toHexString(strip)} at $numberAt, back $backAt", Regex("Draw \\d+").matches(number.text)
            && android.graphics.Color.luminance(number.currentTextColor) - android.graphics.Color.luminance(strip) >= 0.5
            && numberAt.left >= backAt.right + 8 * bar.resources.displayMetrics.density)
        // The countdown's days, hours, minutes and seconds stand side by side in the header, each label under its value.
        AppRun.layOut(screen, height = 2200)
        val header = drive.childFragmentManager.findFragmentById(R.id.drive_toolbar)!!.requireView()
        val values = listOf(R.id.days_value_text_view, R.id.hours_value_text_view, R.id.minutes_value_text_view, R.id.seconds_value_text_view)
            .map { AppRun.frameIn(header, header.findViewById(it)!!) }
        val labels = listOf(R.id.days_label_text_view, R.id.hours_label_text_view, R.id.minutes_label_text_view, R.id.seconds_label_text_view)
            .map { AppRun.frameIn(header, header.findViewById(it)!!) }
        assertTrue("${header.height}: $values $labels", values.zipWithNext().all { (a, b) -> a.top == b.top && a.right <= b.left }
            && values.zip(labels).all { (v, l) -> v.bottom <= l.top && l.bottom <= header.height && v.width() > 0 && v.height() in 1..300 })

        // After a new sign-in the draw opens again, loaded: its header (the countdown to the week's draw) and pages.
        AppRun.logOut()
        AppRun.signIn()
        assertFilled(openDrive().second)
    }

    @Test
    fun anAccountThatTookPartEarlierSeesItsTicket() {
        val url = AppRun.startServer()
        // Earlier, in another session: the account took part and placed a bet, which gave it a ticket.
        val session = AppRun.ask(url, "api/autorize", """{"lang_id":1,"login":"100001","passw":"secret1","platforma":"ABETKZ2"}""")["data"].asJsonObject["session"].asString
        val common = """"lang_id":1,"platforma":"ABETKZ2","time_shift":0,"session":"$session""""
        AppRun.ask(url, "api/user/drive/activate", "{$common}")
        val stake = AppRun.ask(url, "api/slice", """{"lang_id":1,"live":1,"time_shift":0}""").getAsJsonArray("data")[0]
            .asJsonObject.getAsJsonArray("it")[0].asJsonObject.getAsJsonArray("it")[0].asJsonObject
        AppRun.ask(url, "api/basket/addnodel", """{$common,"coefs_ids":"[[\"${stake["apid"].asString}\",\"${stake["v"].asString}\",\"1\"]]"}""")
        val bet = AppRun.ask(url, "api/basket/save", """{$common,"save_any":1,"bet_type":1,"sum[${stake["apid"].asString}]":"150"}""")["data"].asString
        AppRun.signIn()

        val drive = openDrive().second
        assertFilled(drive)
        // My tickets lists the ticket of that bet.
        val tickets = drive.childFragmentManager.fragments.first { it is MyTicketsFragment }.requireView()
        assertTrue("the ticket: ${AppRun.texts(tickets)}", AppRun.waitFor(20) {
            AppRun.layOut(tickets); AppRun.texts(tickets).any { "D${100000 + bet.toLong()}" in it }
        })
        // On a phone's screen the search field over the tickets says what it takes and stands above the ticket's row.
        AppRun.layOut(tickets, height = 2200)
        val search = tickets.findViewById<android.widget.EditText>(R.id.search_input)
        var row: View = AppRun.viewWithText(tickets, "D${100000 + bet.toLong()}")!!
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        val (field, ticket) = listOf(search, row).map { AppRun.frameIn(tickets, it) }
        assertTrue("search '${search.hint}' $field shown ${search.isShown}, ticket $ticket", search.isShown && search.hint?.toString() == "Search"
            && field.height() > 0 && field.bottom <= ticket.top && ticket.bottom <= 2200)
    }

    /** The link to the draw (sportsbook://drive), as a browser hands it to the launcher; gives the main activity and the draw's screen. */
    private fun openDrive(): Pair<MainWithBottomMenuActivity, DriveFragment> {
        val main = AppRun.throughSplash(Intent(Intent.ACTION_VIEW, Uri.parse("sportsbook://drive")).addCategory(Intent.CATEGORY_BROWSABLE)) as MainWithBottomMenuActivity
        AppRun.idle()
        assertTrue("the draw: ${AppRun.shownScreen(main)}", AppRun.waitFor(20) { AppRun.shownScreen(main) is DriveFragment })
        return main to AppRun.shownScreen(main) as DriveFragment
    }

    /** Where [view] lies on the screen (translations included). */
    private fun onScreen(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    /** Where the shown parts of the bottom menu lie: its bar and its round bet slip button. */
    private fun bottomMenu(main: MainWithBottomMenuActivity) = listOf(R.id.main_with_bottom_menu_appbar, R.id.main_with_bottom_menu_basket_button)
        .map { main.findViewById<View>(it) }.filter { it.isShown }.map { onScreen(it) }

    /** Both pages are made, the header shows the countdown to the week's draw (not its loading page), and "Take part" is gone. */
    private fun assertFilled(drive: DriveFragment) {
        val screen = drive.requireView()
        assertTrue("pages: ${drive.childFragmentManager.fragments}, take part shown: ${screen.findViewById<View>(R.id.activate_button)!!.isShown}", AppRun.waitFor(20) {
            AppRun.layOut(screen)
            val shown = drive.childFragmentManager.fragments
            shown.any { it is WinnersTableFragment } && shown.any { it is MyTicketsFragment }
                && (drive.childFragmentManager.findFragmentById(R.id.drive_toolbar) as? DriveHeaderTimerFragment)?.view?.isShown == true
                && !screen.findViewById<View>(R.id.activate_button).isShown
        })
    }

    @Test
    fun euroDriveShowsItsRulesOnceThenItsTabs() {
        val url = AppRun.startServer()
        // The served menu lists the promo's row in the Others tab.
        AppRun.serveSettings(url, "MenuSettings", """{"logged_in": ["line", "euro_drive", "support"]}""")
        AppRun.signIn()
        val main = AppRun.throughSplash(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)) as MainWithBottomMenuActivity
        AppRun.networkUp()

        openFromOthers(main)
        // The rules page that the served euro_drive settings name: the server's own.
        assertTrue("the rules page: ${AppRun.shownScreen(main)}", AppRun.waitFor { AppRun.shownScreen(main) is WebViewFragment })
        val rules = Windows.views(AppRun.shownScreen(main)!!.requireView()).filterIsInstance<WebView>().first()
        assertEquals(url + "api/rules?promo=euro_drive", shadowOf(rules).lastLoadedUrl)
        assertTrue(URI(shadowOf(rules).lastLoadedUrl).toURL().readText().contains("Car prize rules"))
        main.onBackPressedDispatcher.onBackPressed()
        AppRun.idle()
        assertTrue("the tabs: ${AppRun.shownScreen(main)}", AppRun.waitFor { AppRun.shownScreen(main) is EuroDriveTabsFragment })
        val screen = AppRun.shownScreen(main)!!.requireView()
        // An account without tickets: both lists show their empty pages (a page size of 0 answered as an empty page).
        assertTrue("tabs: ${AppRun.texts(screen)}", AppRun.waitFor(20) {
            AppRun.layOut(screen)
            AppRun.texts(screen).containsAll(listOf("Winners", "My tickets", "No winners yet", "No tickets"))
        })
        // On a phone's screen: the toolbar, the tab strip, then the pages down to the foot (and the header's height past it, the header
        // scrolling away over them), the empty page's text in them.
        AppRun.layOut(screen, height = 2200)
        val (bar, tabs, pages) = listOf(R.id.euro_drive_toolbar_container, R.id.euro_drive_tab_layout, R.id.euro_drive_content_view_pager)
            .map { AppRun.frameIn(screen, screen.findViewById(it)!!) }
        val empty = AppRun.frameIn(screen, AppRun.viewWithText(screen, "No tickets")!!)
        assertTrue("$bar $tabs $pages $empty", bar.top == 0 && bar.height() in 1..200 && bar.bottom <= tabs.top && tabs.height() in 1..300
            && tabs.bottom <= pages.top && pages.bottom >= 2200 && empty.top >= pages.top && empty.bottom <= 2200)
        // Each empty page: its title over its message, and no button without its word.
        for ((title, message) in listOf("No winners yet" to "The winners will appear here after the draw.", "No tickets" to "Your tickets for the draw will appear here.")) {
            var row: View = AppRun.viewWithText(screen, title)!!
            while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
            val blank = Windows.views(row).filterIsInstance<android.widget.TextView>()
                .filter { (it is android.widget.Button || it.hasOnClickListeners()) && it.width > 0 && it.height > 0 && it.text.isBlank() }
            val (over, under) = listOf(title, message).map { AppRun.frameIn(row, AppRun.viewWithText(row, it)!!) }
            assertTrue("$title $over, $message $under, blank buttons $blank", over.bottom <= under.top && blank.isEmpty())
        }
        // My tickets' header leaves no blank lines over its page.
        val blankLines = Windows.views(screen.findViewById<View>(R.id.my_tickets_list)!!).filterIsInstance<android.widget.TextView>().filter { it.height > 0 && it.text.isBlank() }
        assertTrue("blank lines ${blankLines.map { AppRun.frameIn(screen, it) }}", blankLines.isEmpty())
        // The header's countdown: days, hours, minutes and seconds side by side with colons between, each letter under its value.
        val header = screen.findViewById<View>(R.id.days_value_text_view)!!.parent as View
        val parts = listOf(R.id.days_value_text_view, R.id.colon_1, R.id.hours_value_text_view, R.id.colon_2, R.id.minutes_value_text_view, R.id.colon_3, R.id.seconds_value_text_view)
            .map { screen.findViewById<android.widget.TextView>(it)!! }
        val letters = listOf(R.id.days_label_text_view, R.id.hours_label_text_view, R.id.minutes_label_text_view, R.id.seconds_label_text_view)
            .map { screen.findViewById<android.widget.TextView>(it)!! }
        val at = { v: View -> AppRun.frameIn(header, v) }
        assertTrue("${header.height}: ${(parts + letters).map { "${it.text} ${at(it)}" }}", parts.map(at).zipWithNext().all { (a, b) -> a.right <= b.left }
            && parts.all { it.text.isNotBlank() && at(it).height() > 0 && at(it).bottom <= header.height }
            && parts.filterIndexed { i, _ -> i % 2 == 0 }.zip(letters).all { (v, l) -> l.text.isNotBlank() && at(v).bottom <= at(l).top && at(l).bottom <= header.height })

        // A second visit opens on the tabs: the rules were shown.
        openFromOthers(main)
        AppRun.idle()
        assertEquals(EuroDriveTabsFragment::class.java, AppRun.shownScreen(main)!!::class.java)
    }

    private fun openFromOthers(main: MainWithBottomMenuActivity) {
        AppRun.tap(main.findViewById<View>(R.id.main_with_bottom_menu_button_others)!!)
        assertTrue(AppRun.texts(main).toString(), AppRun.waitFor { AppRun.layOut(main.window.decorView); AppRun.viewWithText(main.window.decorView, "Prize draw") != null })
        AppRun.tapText(main.window.decorView, "Prize draw")
    }
}
