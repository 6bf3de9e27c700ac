package com.welteza.app.ui.paymentFlow

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.widget.TextView
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.view.ViewGroup
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.kz.R
import com.welteza.app.model.ProfileTab
import com.welteza.app.model.navCmd.ProfileNavCmd
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import java.net.HttpURLConnection
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.AppRun

/**
 * Deposit and withdrawal from the profile's balance tab: the buttons list the server's methods
 * with their limits (on a phone's screen under the toolbar), a method opens its form in the web
 * view, and the form (sent as the page sends it, a GET of the loaded address with the amount)
 * refuses an amount outside the limits and takes one inside. A pending payout shows in the tab's
 * transactions, where its cancel returns it. A link of the form's page to a payment app that the
 * settings list opens that app, kept to its package, at the screen its own filter takes the link to.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class PaymentsTest {

    @After
    fun tearDown() = AppRun.stop()

    private fun balanceTab(): MainWithBottomMenuActivity {
        AppRun.startServer()
        AppRun.signIn()
        val main = AppRun.startMain()
        AppRun.idle()
        ProfileNavCmd(ProfileTab.BALANCE).execute(main)
        assertTrue(shows(main, "1 000 ₸"))
        return main
    }

    @Test
    fun depositListsTheMethodsAndItsFormRefusesAnAmountOutsideTheLimits() {
        val main = balanceTab()
        AppRun.tap(main.findViewById<View>(R.id.deposit_button)!!)
        assertTrue(AppRun.texts(main).toString(), shows(main, "Bank card", "Min 100 ₸  Max 500 000 ₸", "E-wallet", "Min 500 ₸  Max 200 000 ₸"))
        // On a phone's screen the methods stand under the toolbar, whose title reads light on its colour.
        AppRun.waitFor(2, 100) { false }
        AppRun.layOut(main.window.decorView, height = 2200)
        val screen = AppRun.shownScreen(main)!!.requireView()
        val bar = screen.findViewById<View>(R.id.toolbar_container)
        val title = bar.findViewById<TextView>(R.id.title_text_view)
        val ground = (bar.background as? ColorDrawable)?.color
        val (toolbar, card) = listOf(bar, AppRun.viewWithText(screen, "Bank card")!!).map { AppRun.frameIn(main.window.decorView, it) }
        assertTrue("toolbar $toolbar, Bank card $card, title ${Integer.toHexString(title.currentTextColor)} on ${ground?.let { Integer.toHexString(it) }}",
            toolbar.height() > 0 && card.top >= toolbar.bottom && ground != null && Color.luminance(title.currentTextColor) - Color.luminance(ground) > 0.5)

        AppRun.tapText(main.window.decorView, "Bank card")
        val form = formAddress(main)
        assertTrue(form, form.contains("api/pay/in/form?pay-sys=card"))
        assertTrue(submit(form, "50").contains("The sum must be from 100 to 500000 KZT"))
        assertTrue(submit(form, "5000").contains("Done: 5000 KZT"))

        main.onBackPressedDispatcher.onBackPressed()
        main.onBackPressedDispatcher.onBackPressed()
        ProfileNavCmd(ProfileTab.BALANCE).execute(main)
        assertTrue(AppRun.texts(main).toString(), shows(main, "6 000 ₸", "+5 000 ₸"))
    }

    @Test
    fun withdrawalIsPendingUntilItsCancelReturnsIt() {
        val main = balanceTab()
        AppRun.tap(main.findViewById<View>(R.id.withdraw_button)!!)
        assertTrue(AppRun.texts(main).toString(), shows(main, "Bank card", "Min 1 000 ₸  Max 300 000 ₸", "To another account"))

        AppRun.tapText(main.window.decorView, "Bank card")
        val form = formAddress(main)
        assertTrue(form, form.contains("api/pay/out/form?pay-sys=card"))
        assertTrue(submit(form, "500").contains("The sum must be from 1000 to 300000 KZT"))
        assertTrue(submit(form, "1000").contains("Done: 1000 KZT"))

        main.onBackPressedDispatcher.onBackPressed()
        main.onBackPressedDispatcher.onBackPressed()
        ProfileNavCmd(ProfileTab.BALANCE).execute(main)
        assertTrue(AppRun.texts(main).toString(), shows(main, "0 ₸", "-1 000 ₸", "Withdrawal request", "Cancel"))

        AppRun.tapText(main.window.decorView, "Cancel")
        val question = ShadowDialog.getLatestDialog()
        assertTrue(AppRun.texts(question.window!!.decorView).toString(), "Cancel this transaction?" in AppRun.texts(question.window!!.decorView))
        AppRun.tapText(question.window!!.decorView, "Yes")
        assertTrue(AppRun.texts(main).toString(), AppRun.waitFor(10, 100) { AppRun.texts(main).let { "1 000 ₸" in it && "Withdrawal request" !in it } })
    }

    @Test
    fun aLinkToAListedPaymentAppOpensThatAppByItsOwnFilter() {
        val url = AppRun.startServer()
        AppRun.serveSettings(url, "PaymentsSettings", """{"deposit_payment_items": [{"id": "card", "payment_app_settings": [{"host": "pay.bank.test", "package_name": "kz.bank.pay"}]}]}""")
        // The bank's app: its payment screen takes the bank's https links, its account screen none.
        val pay = ComponentName("kz.bank.pay", "kz.bank.pay.PayActivity")
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        packages.addActivityIfNotPresent(pay)
        packages.addIntentFilterForActivity(pay, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https"); addDataAuthority("pay.bank.test", null) })
        packages.addActivityIfNotPresent(ComponentName("kz.bank.pay", "kz.bank.pay.AccountActivity"))
        AppRun.signIn()
        val main = AppRun.startMain()
        AppRun.idle()
        ProfileNavCmd(ProfileTab.BALANCE).execute(main)
        assertTrue(shows(main, "1 000 ₸"))
        AppRun.tap(main.findViewById<View>(R.id.deposit_button)!!)
        assertTrue(AppRun.texts(main).toString(), shows(main, "Bank card"))
        AppRun.tapText(main.window.decorView, "Bank card")
        formAddress(main)
        val screen = AppRun.shownScreen(main)
        assertTrue(screen.toString(), screen is PaymentWebFragment)

        // The form's page goes on to the bank's link, whose fragment names the app's account screen.
        val link = Uri.parse("https://pay.bank.test/pay?sum=5000#Intent;component=kz.bank.pay/.AccountActivity;end")
        val web = webView(main.window.decorView)!!
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = link
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }))

        val started = shadowOf(main).nextStartedActivity!!
        assertEquals("kz.bank.pay", started.`package`)
        assertEquals(Uri.parse("https://pay.bank.test/pay?sum=5000"), started.data)
        // It opens the screen that the app's own filter takes the link to, not the one the page names.
        assertEquals(null, started.component)
        assertEquals(pay.className, main.packageManager.resolveActivity(started, 0)?.activityInfo?.name)
    }

    /** Waits (moving the clock) until every one of [texts] is shown. */
    private fun shows(main: MainWithBottomMenuActivity, vararg texts: String) = AppRun.waitFor(10, 100) {
        AppRun.layOut(main.window.decorView)
        AppRun.texts(main).containsAll(texts.toList())
    }

    /** The address the payment form's web view loads. */
    private fun formAddress(main: MainWithBottomMenuActivity): String {
        var url: String? = null
        assertTrue(AppRun.waitFor(10, 100) { url = webView(main.window.decorView)?.let { shadowOf(it).lastLoadedUrl }; url != null })
        return url!!
    }

    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    /** The form's Pay: its fields (the loaded address's) and the typed amount, by GET. */
    private fun submit(form: String, amount: String): String {
        val connection = URI("$form&amount=$amount").toURL().openConnection() as HttpURLConnection
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return stream.readBytes().toString(Charsets.UTF_8)
    }
}
