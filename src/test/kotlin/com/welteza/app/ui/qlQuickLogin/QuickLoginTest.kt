package com.welteza.app.ui.qlQuickLogin

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.model.navCmd.QLCreatePinCodeNavCmd
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import app.contracts.QuickLoginStore
import com.welteza.app.ui.qlConfirmPinCode.ConfirmPinCodeFragment
import com.welteza.app.ui.qlCreatePinCode.CreatePinCodeFragment
import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.welteza.app.koin.createAppModule
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.ui.authFlow.AuthActivity
import com.welteza.app.ui.authFlow.savePinCode.step2.SavePinCodeStep2Fragment
import com.welteza.app.model.forScreens.mainFlow.SettingsNavCmd
import com.welteza.app.ui.splashFlow.SplashActivity
import org.junit.After
import org.junit.Before
import android.app.NotificationManager
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import com.welteza.app.kz.R
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.welteza.app.ui.SignInScreens.shownScreen
import testsupport.AppRun

/**
 * Quick login's PIN, created with the program's own command from the signed-in main screen
 * (MonoColoredActivity's create and confirm screens) or on the authorization screens (AuthActivity's
 * save screens, from the Security screen's "Additional protection"): a differing confirmation is
 * refused, the same PIN saves the quick login. At the next start from the launcher one PIN screen,
 * the main screen's quick login, shows over the signed-out main screen: a wrong PIN is counted and
 * refused, the saved one signs in and the header shows the balance.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class QuickLoginTest {

    /** The phone can sign in with a fingerprint. */
    @Before
    fun fingerprint() = Shadow.extract<ShadowBiometricManager>(app().getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun aPinIsCreatedAndConfirmed() {
        val mono = createPinScreen()
        assertTrue(shownScreen(mono) is CreatePinCodeFragment)
        assertTrue(AppRun.texts(mono).toString(), "Create a PIN code" in AppRun.texts(mono))
        pin(mono, "1234")
        assertTrue(AppRun.waitFor(3) { shownScreen(mono) is ConfirmPinCodeFragment })
        assertTrue(AppRun.texts(mono).toString(), "Repeat the PIN code" in AppRun.texts(mono))
        // the confirm step has no subtitle: no blank line under its title
        AppRun.layOut(mono.window.decorView, height = 2200)
        val step = shownScreen(mono).requireView() as android.view.ViewGroup
        val blank = (0 until step.childCount).map { step.getChildAt(it) }.filterIsInstance<android.widget.TextView>().filter { it.isShown && it.text.isBlank() }
        assertTrue("blank lines ${blank.map { it.height }}", blank.none { it.height > 0 })

        // a confirmation that differs is refused: the screen stays, nothing is saved
        pin(mono, "1235")
        AppRun.waitFor(2) { false }
        assertTrue(shownScreen(mono) is ConfirmPinCodeFragment)
        assertTrue(!mono.isFinishing)
        assertEquals(null, quickLogin())

        // the same PIN saves the quick login and offers the fingerprint
        pin(mono, "1234")
        assertTrue(AppRun.waitFor(5) { mono.isFinishing })
        assertTrue(dialogText().toString(), "Use fingerprint" in dialogText().orEmpty())
        // the offer stands on its own ground (its sheet is transparent), its close button with a picture
        val offer = ShadowDialog.getLatestDialog().window!!.decorView.also { AppRun.layOut(it, height = 2200) }
        val close = offer.findViewById<ImageView>(R.id.image_view)!!
        assertTrue("ground ${(close.parent as View).background}, close ${close.drawable} ${close.width}",
            ((close.parent as View).background as? ColorDrawable)?.alpha == 255 && close.drawable != null && close.width > 0)
        assertTrue(quickLogin() != null)
    }

    /**
     * MonoColored's own quick login, the one PIN screen of the next start (the main screen's
     * QuickLoginStartupResolver opens it): with the app's notifications off, the
     * fingerprint is still offered and taken when the PIN is made, and the quick login offers its
     * key; a wrong PIN is counted and refused, the right one signs in and the header shows the
     * balance.
     */
    @Test
    fun monoColoredQuickLoginAtTheNextStart() {
        val mono = createPinScreen(notificationsOff = true)
        pin(mono, "1234")
        assertTrue(AppRun.waitFor(3) { shownScreen(mono) is ConfirmPinCodeFragment })
        pin(mono, "1234")
        assertTrue(AppRun.waitFor(5) { dialogText().orEmpty().contains("Use fingerprint") })
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(R.id.loading_button)
        AppRun.tap(sheet.findViewById(R.id.background_view))
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertTrue(AppRun.waitFor(5, stepMillis = 100) { quickLogin()?.biometricEnabled == true })

        var asked = ShadowBiometricPrompt.getCurrentPrompt()
        val (ql, main2) = restartFromLauncher()
        assertTrue(AppRun.texts(ql).toString(), AppRun.shownScreen(ql)!! is QuickLoginFragment && AppRun.texts(ql).containsAll(listOf("Welcome back, 100001", "Not you? Log in with another account")))
        // it asks for the fingerprint at once and again on its key; the user cancels both
        fun cancelled() = (ShadowBiometricPrompt.getCurrentPrompt() !== asked).also {
            asked = ShadowBiometricPrompt.getCurrentPrompt()
            ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancel")
            AppRun.idle()
        }
        assertTrue(cancelled())
        AppRun.tap(AppRun.shownScreen(ql)!!.requireView().findViewById(R.id.biometric_image_view))
        assertTrue(cancelled())
        wrongThenRightPin(ql, main2)
    }

    /**
     * A wrong PIN on [ql]'s pad is counted and refused, the screen stays and [main] shows no balance;
     * the saved one signs in, the screen closes and [main]'s header shows the account's balance.
     */
    private fun wrongThenRightPin(ql: Activity, main: Activity) {
        val pad = AppRun.shownScreen(ql)!!.requireView()
        pin(pad, "4321")
        assertTrue(ShadowToast.getTextOfLatestToast().toString(), ShadowToast.getTextOfLatestToast().startsWith("Wrong PIN code. Attempts left: "))
        // while a PIN is checked or refused the pad is disabled: its digits stay readable (the theme's disabled colour was #24000000)
        val one = pad.findViewById<android.widget.TextView>(pad.resources.getIdentifier("pin_1", "id", pad.context.packageName))!!
        val disabled = one.textColors.getColorForState(intArrayOf(-android.R.attr.state_enabled), one.currentTextColor)
        assertTrue("pin_1 disabled ${Integer.toHexString(disabled)}", android.graphics.Color.alpha(disabled) >= 0x99)
        AppRun.waitFor(2, stepMillis = 100) { false }
        assertTrue(!ql.isFinishing && AppRun.texts(main).none { it.endsWith("₸") })
        pin(pad, "1234")
        assertTrue(AppRun.waitFor(10, stepMillis = 100) { ql.isFinishing })
        assertTrue(AppRun.texts(main).toString(), AppRun.waitFor(30) { "1 000 ₸" in AppRun.texts(main) })
    }

    /** Signed in, the main screen's command to create a PIN opens MonoColored's first PIN screen. */
    private fun createPinScreen(notificationsOff: Boolean = false): MonoColoredActivity {
        AppRun.startServer()
        AppRun.signIn()
        val main = AppRun.startMain()
        if (notificationsOff) shadowOf(app().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        QLCreatePinCodeNavCmd().execute(main)
        AppRun.idle()
        return Robolectric.buildActivity(MonoColoredActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible().get()
            .also { AppRun.idle() }
    }

    private fun app() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The program started again over the same files and settings (Koin as OlimpApplication starts
     * it), from the launcher: the splash starts the main screen, and this start opens one PIN
     * screen over it, whichever screens made the PIN; gives that screen and the main screen.
     */
    private fun restartFromLauncher(): Pair<Activity, Activity> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        stopKoin()
        startKoin { androidContext(app); modules(createAppModule()) }.koin.get<OlimpAppEnvironment>()
        while (shadowOf(app).nextStartedActivity != null) Unit // what the last run started
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity::class.java)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        val started = mutableListOf<Intent>()
        fun isMain(it: Intent) = it.component!!.className == MainWithBottomMenuActivity::class.java.name
        AppRun.waitFor(60) { shadowOf(splash).nextStartedActivity?.let { started += it }; started.any(::isMain) }
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, started.first(::isMain)).setup().visible().get()
        started.removeIf(::isMain)
        AppRun.pastSplash(main)
        AppRun.waitFor(5) { shadowOf(main).nextStartedActivity?.let { started += it }; false }
        assertEquals("the screens this start opens", listOf(MonoColoredActivity::class.java.name), started.map { it.component!!.className })
        val pin = started.single()
        return Robolectric.buildActivity(Class.forName(pin.component!!.className).asSubclass(Activity::class.java), pin).setup().visible().get()
            .also { AppRun.idle() } to main
    }

    /**
     * A PIN made on the authorization screens, which the settings' Security screen's "Additional
     * protection" opens: at the next start one PIN screen, the main screen's quick login, asks for it.
     */
    @Test
    fun aPinMadeOnTheAuthorizationScreensIsAskedOnceAtTheNextStart() {
        AppRun.startServer()
        AppRun.signIn()
        val main = AppRun.startMain()
        SettingsNavCmd().executeWithActivity(main)
        assertTrue(AppRun.waitFor(10, 100) { AppRun.layOut(main.window.decorView); "Security" in AppRun.texts(main) })
        AppRun.tapText(main.window.decorView, "Security")
        assertTrue(AppRun.waitFor(10, 100) { AppRun.layOut(main.window.decorView); "Additional protection" in AppRun.texts(main) })
        AppRun.tapText(main.window.decorView, "Additional protection")
        val save = Robolectric.buildActivity(AuthActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible().get()
        AppRun.idle()
        padStandsOnTheScreen(save)
        // no empty line stands under the pad (the unfilled title_text_view)
        val unfilled = AppRun.shownScreen(save)!!.requireView().findViewById<View>(R.id.title_text_view)!!
        assertTrue("title_text_view ${unfilled.height}", !unfilled.isShown || unfilled.height == 0)
        pin(AppRun.shownScreen(save)!!.requireView(), "1234")
        assertTrue(AppRun.waitFor(5, 100) { AppRun.shownScreen(save) is SavePinCodeStep2Fragment })
        pin(AppRun.shownScreen(save)!!.requireView(), "1234")
        assertTrue(AppRun.waitFor(10, 100) { quickLogin() != null })
        AppRun.waitFor(10, 100) { save.isFinishing }

        val (ql, main2) = restartFromLauncher()
        assertTrue(AppRun.texts(ql).toString(), AppRun.texts(ql).contains("Welcome back, 100001"))
        padStandsOnTheScreen(ql)
        // the fingerprint that the saved quick login allows is asked for at once; the user cancels it
        runCatching { ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancel") }
        AppRun.idle()
        wrongThenRightPin(ql, main2)
    }

    /**
     * [activity]'s PIN pad on a phone's 1080x2200 screen: the four code dots small and side by side
     * in one row, under them the keys 1 2 3 / 4 5 6 / 7 8 9 / fingerprint 0 in rows of three, each
     * showing its digit, none over another, all on the screen.
     */
    private fun padStandsOnTheScreen(activity: Activity) {
        val screen = activity.window.decorView
        AppRun.layOut(screen, height = 2200)
        fun at(name: String) = AppRun.frameIn(screen, screen.findViewById(screen.resources.getIdentifier(name, "id", activity.packageName))!!)
        val dots = (1..4).map { at("code_$it") }
        assertTrue("dots $dots", dots.all { it.height() in 1..100 && it.top == dots[0].top } && dots.zipWithNext().all { (a, b) -> a.right <= b.left })
        val keys = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "biometric_image_view", "0")
        val frames = keys.map { at(if (it.length == 1) "pin_$it" else it) }
        val shown = (0..9).map { (screen.findViewById<View>(screen.resources.getIdentifier("pin_$it", "id", activity.packageName)) as android.widget.TextView).text.toString() }
        assertEquals("the keys' digits", (0..9).map { "$it" }, shown)
        assertTrue("keys ${keys.zip(frames)}", frames.all { it.height() > 0 && it.width() > 0 && it.top >= dots[0].bottom && it.bottom <= 2200 } &&
            frames.chunked(3).all { row -> row.all { it.top == row[0].top } && row.zipWithNext().all { (a, b) -> a.right <= b.left } } &&
            frames.chunked(3).zipWithNext().all { (upper, lower) -> upper[0].bottom <= lower[0].top })
    }

    private fun quickLogin() = GlobalContext.get().get<QuickLoginStore>().getQuickLogin()

    private fun pin(mono: MonoColoredActivity, digits: String) = pin(shownScreen(mono).requireView(), digits)

    private fun pin(root: View, digits: String) {
        // the pad's keys, tapped one by one
        for (d in digits) {
            val id = root.resources.getIdentifier("pin_$d", "id", root.context.packageName)
            AppRun.tap(root.findViewById<View>(id)!!)
        }
    }

    private fun dialogText() = ShadowDialog.getLatestDialog()?.let { AppRun.texts(it.window!!.decorView) }
}
