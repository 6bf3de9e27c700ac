package com.welteza.app.ui.promotionsFlow

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import com.welteza.app.ui.welnoRix.MatchFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.kz.R
import com.welteza.app.uiCore.widget.EditTextWrapper
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.AppRun

/**
 * The promotions screen as a signed-in user reaches it: the main screen's "more" tab, its offers
 * row; it lists the server's promo banners and applies promo codes typed into its field.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
class PromotionsTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun bannersAreListedAndPromoCodesApplied() {
        AppRun.startServer()
        AppRun.signIn()
        val main = AppRun.startMain()
        AppRun.idle()

        AppRun.tap(main.findViewById<View>(R.id.main_with_bottom_menu_button_others)!!)
        var row: View? = null
        assertTrue("the offers row: ${AppRun.texts(main)}", AppRun.waitFor { AppRun.layOut(main.window.decorView); row = AppRun.viewWithText(main.window.decorView, "Offers and promo codes"); row != null })
        AppRun.tap(clickable(row!!))

        var promotions: PromotionsFragment? = null
        assertTrue("promotions open", AppRun.waitFor { promotions = find(main.supportFragmentManager); promotions?.view != null })
        val screen = promotions!!.requireView()
        val list = screen.findViewById<RecyclerView>(R.id.promotions_recycler_view)!!
        // The local server's five promo banners (one for each top match).
        assertTrue("banners listed: ${list.adapter?.itemCount}", AppRun.waitFor(20) { AppRun.layOut(list); (list.adapter?.itemCount ?: 0) >= 5 && list.childCount > 0 })

        val field = screen.findViewById<EditTextWrapper>(R.id.promo_code_edit_text)!!
        val apply = screen.findViewById<View>(R.id.apply_button)!!.findViewById<View>(R.id.background_view)!! // the LoadingButton hands its listener to its background
        // On a phone's screen: the toolbar with its title, the code field and Apply side by side under it, then the banners,
        // whose pictures fill their cards.
        AppRun.layOut(screen, height = 2200)
        val (bar, title, code, button) = listOf<View>(screen.findViewById(R.id.toolbar_container), AppRun.viewWithText(screen, "Offers and promo codes")!!, field, apply)
            .map { AppRun.frameIn(screen, it) }
        val picture = AppRun.frameIn(screen, list.getChildAt(0).findViewById<View>(R.id.banner_image_view))
        assertTrue("bar $bar, title $title, field $code, apply $button, picture $picture", bar.top == 0 && bar.height() in 1..200
            && title.bottom <= bar.bottom && code.top >= bar.bottom && button.top >= bar.bottom && code.height() > 0 && button.height() > 0
            && code.right <= button.left && button.right <= screen.width && picture.top >= maxOf(code.bottom, button.bottom)
            && picture.width() > 0 && picture.height() >= picture.width() / 4 && picture.bottom <= 2200)
        // An empty code is caught before anything is sent.
        AppRun.tap(apply)
        assertTrue("empty code refused: ${AppRun.texts(screen)}", AppRun.waitFor { "Promo code is required." in AppRun.texts(screen) })
        // The field says what it takes, and it, the code typed and its error line stand on the field's own ground, not
        // on the blue bar.
        val error = AppRun.viewWithText(screen, "Promo code is required.") as TextView
        val typed = field.internalEditText
        assertTrue("hint '${typed.hint}', error ${Integer.toHexString(error.currentTextColor)} on ${ground(error)?.let(Integer::toHexString)}, text ${Integer.toHexString(typed.currentTextColor)} on ${ground(typed)?.let(Integer::toHexString)}",
            typed.hint?.toString() == "Promo code" && listOf(error, typed).all { t -> ground(t)?.let { Math.abs(Color.luminance(it) - Color.luminance(t.currentTextColor)) >= 0.3 } == true })

        field.text = "NOSUCH"
        AppRun.tap(apply)
        assertTrue("unknown code refused", AppRun.waitFor { dialogTexts().any { "No such promo code" in it } })
        ShadowDialog.reset()

        field.text = "WELCOME10"
        AppRun.tap(apply)
        assertTrue("good code credited: ${dialogTexts()}", AppRun.waitFor { dialogTexts().any { "10.00 ₸ has been added" in it } })
        ShadowDialog.reset()

        field.text = "WELCOME10"
        AppRun.tap(apply)
        assertTrue("used code refused: ${dialogTexts()}", AppRun.waitFor { dialogTexts().any { "already applied" in it } })
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }

        // A banner opens what it links to: the first one shown, one of the server's banner matches 1003-1007.
        AppRun.tap(clickableIn(list.getChildAt(0))!!)
        assertTrue("the banner's match opens", AppRun.waitFor(20) { (findMatch(main.supportFragmentManager) as? MatchFragment)?.matchId() in 1003L..1007L })
    }

    /** The colour of the nearest opaque ground under [view] (its own or an ancestor's). */
    private fun ground(view: View): Int? = generateSequence(view) { it.parent as? View }
        .firstNotNullOfOrNull { (it.background as? ColorDrawable)?.color?.takeIf { c -> c ushr 24 == 0xFF } }

    private fun dialogTexts(): List<String> = ShadowDialog.getShownDialogs().flatMap { AppRun.texts(it.window!!.decorView) }

    private fun clickable(view: View): View {
        var v: View = view
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        return v
    }

    private fun clickableIn(view: View): View? = if (view.hasOnClickListeners()) view
        else (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickableIn(g.getChildAt(it)) } }

    private fun findMatch(manager: FragmentManager): Fragment? =
        manager.fragments.firstNotNullOfOrNull { f: Fragment -> f as? MatchFragment ?: findMatch(f.childFragmentManager) }

    private fun find(manager: FragmentManager): PromotionsFragment? =
        manager.fragments.firstNotNullOfOrNull { f: Fragment -> f as? PromotionsFragment ?: find(f.childFragmentManager) }
}
