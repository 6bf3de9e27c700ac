package app.sba

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.progressindicator.BaseProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.welteza.app.kz.R
import com.welteza.app.model.ProfileTab
import com.welteza.app.model.navCmd.ProfileNavCmd
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import testsupport.AppRun
import testsupport.Windows

/**
 * The bonus club as the signed-in user sees it, with the served config opening the club to this
 * version: the profile's "Bonus club" tab shows the server's levels by name, the user's level
 * (Bronze, the first) and its cash-back; the profile's tab titles read light on their strip.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class BonusClubTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun theClubTabShowsTheServersLevelsAndTheUsersLevel() {
        val url = AppRun.startServer()
        AppRun.serveSettings(url, "InfoSettings", """{"sba_settings": {"since_version": 700, "up_to_version": 900}}""")
        AppRun.signIn()
        val main = AppRun.throughSplash(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        AppRun.networkUp()

        ProfileNavCmd(ProfileTab.BALANCE).execute(main)
        var tabs: TabLayout? = null
        assertTrue(AppRun.texts(main).toString(), AppRun.waitFor(10, 100) {
            tabs = Windows.views(main.window.decorView).filterIsInstance<TabLayout>().firstOrNull { tabLayout ->
                (0 until tabLayout.tabCount).any { tabLayout.getTabAt(it)?.text == "Bonus club" }
            }
            tabs != null
        })
        // The profile's tab strip takes the toolbar's colour; both tabs' titles, the selected one and the other, read light on it.
        AppRun.waitFor(2, 100) { false }
        val profileStrip = (tabs!!.background as? ColorDrawable)?.color
        val titles = listOf(intArrayOf(android.R.attr.state_selected), intArrayOf()).map { tabs!!.tabTextColors!!.getColorForState(it, 0) }
        assertTrue("titles ${titles.map { Integer.toHexString(it) }} on ${profileStrip?.let { Integer.toHexString(it) }}",
            profileStrip != null && titles.all { Color.luminance(it) - Color.luminance(profileStrip) > 0.5 })
        AppRun.tap((0 until tabs!!.tabCount).map { tabs!!.getTabAt(it)!! }.first { it.text == "Bonus club" }.view)
        val shown = AppRun.waitFor(20, 100) {
            AppRun.layOut(main.window.decorView)
            // The user's level (Bronze, its cash-back, the bets to the next level), the levels' tabs, their pages' cash-back.
            AppRun.texts(main).let { it.count { text -> text == "Bronze" } == 2 && it.containsAll(listOf("Cashback 1%", "10 000 ₸", "To the next level", "Silver", "Gold", "1%", "3%")) }
        }
        assertTrue(AppRun.texts(main).toString(), shown)

        // On a phone's screen: the progress bar shows the user's progress (0%) beside its percent, the levels' tabs and
        // pager stand under them with a height, and the empty state's refresh button isn't over the texts.
        val decor = main.window.decorView
        AppRun.layOut(decor, height = 2200)
        val club = Windows.views(decor).first { it.id == R.id.footer_binding }
        val progress = club.findViewById<View>(R.id.progress_indicator)
        val (bar, percent, levels, pages) = listOf(progress, AppRun.viewWithText(club, "0%")!!, club.findViewById<View>(R.id.tab_layout),
            club.findViewById<View>(R.id.view_pager)).map { AppRun.frameIn(decor, it) }
        assertTrue("progress $progress $bar, percent $percent, tabs $levels, pages $pages", progress is BaseProgressIndicator<*> && progress.progress == 0
            && bar.width() > 0 && bar.height() > 0 && bar.right <= percent.left && percent.width() > 0
            && levels.top >= maxOf(bar.bottom, percent.bottom) && levels.height() > 0 && pages.top >= levels.bottom && pages.height() > 0 && pages.bottom <= 2200
            && !(club.parent as View).findViewById<View>(R.id.header_binding).findViewById<View>(R.id.refresh_button).isShown)
        // The levels' tabs draw each level's dot on its thin line, its name under it; the first level's page
        // holds the cashback's label, then a thin divider with the info text under it.
        val strip = club.findViewById<TabLayout>(R.id.tab_layout)
        val (dot, line, name) = listOf(R.id.level_division_image_view, R.id.left_progress_view, R.id.level_text_view)
            .map { strip.getTabAt(1)!!.customView!!.findViewById<View>(it) }
        val page = Windows.views(club.findViewById<View>(R.id.view_pager)).first { it.id == R.id.content_layout }
        val (label, divider, info) = listOf(R.id.cashback_label_text_view, R.id.divider, R.id.info_text_view).map { page.findViewById<View>(it) }
        val dp = main.resources.displayMetrics.density
        val at = { v: View -> AppRun.frameIn(decor, v) }
        assertTrue("dot ${(dot as ImageView).drawable} ${at(dot)}, line ${line.background} ${at(line)}, name ${at(name)}; label '${(label as TextView).text}', divider ${at(divider)}, info ${at(info)}",
            (dot as ImageView).drawable != null && at(dot).width() > 0 && line.background != null && at(line).height() in 1..(4 * dp).toInt() && at(line).centerY() in at(dot).top..at(dot).bottom
                && at(name).top >= at(dot).bottom && (label as TextView).text.isNotBlank()
                && at(divider).height() in 1..(4 * dp).toInt() && info.isShown && at(info).top in at(divider).bottom..at(divider).bottom + (16 * dp).toInt())
    }
}
