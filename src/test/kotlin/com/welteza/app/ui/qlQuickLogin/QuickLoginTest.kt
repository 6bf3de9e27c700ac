package com.welteza.app.ui.qlQuickLogin

import android.view.View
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
 * (MonoColoredActivity's create and confirm screens): a differing confirmation is refused, the
 * same PIN saves the quick login and offers the fingerprint. At the next start from the launcher
 * the PIN screen shows over the signed-out main screen: a wrong PIN is counted and refused, the
 * saved one signs in and the header shows the balance.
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
        assertTrue(quickLogin() != null)

        // the next start from the launcher: the PIN screen shows over the signed-out main screen
        val (auth, main2) = restartFromLauncher()
        assertTrue(AppRun.texts(auth).toString(), "Enter PIN code" in AppRun.texts(auth))
        assertTrue(AppRun.texts(main2).toString(), AppRun.texts(main2).none { it.endsWith("₸") })

        // a wrong PIN is counted and refused, the right one is taken
        val pad = AppRun.shownScreen(auth)!!.requireView()
        pin(pad, "4321")
        assertTrue(ShadowToast.getTextOfLatestToast().toString(), ShadowToast.getTextOfLatestToast().startsWith("Wrong PIN code. Attempts left: "))
        AppRun.waitFor(2, stepMillis = 100) { false }
        assertTrue(!auth.isFinishing)
        pin(pad, "1234")
        assertTrue(AppRun.waitFor(10, stepMillis = 100) { auth.isFinishing })
        // signed in: the main screen's header shows the account's balance
        assertTrue(AppRun.texts(main2).toString(), AppRun.waitFor(30) { "1 000 ₸" in AppRun.texts(main2) })
    }

    /**
     * MonoColored's own quick login, which the main screen starts at that start
     * (QuickLoginStartupResolver) over the splash's: with the app's notifications off, the
     * fingerprint is still offered and taken when the PIN is made, and the quick login offers its
     * key; a wrong PIN is counted and refused, the right one signs in and the header shows the
     * balance.
     */
    @Test
    fun monoColoredQuickLoginAtTheNextStart() {
        shadowOf(app().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val mono = createPinScreen()
        pin(mono, "1234")
        assertTrue(AppRun.waitFor(3) { shownScreen(mono) is ConfirmPinCodeFragment })
        pin(mono, "1234")
        assertTrue(AppRun.waitFor(5) { dialogText().orEmpty().contains("Use fingerprint") })
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(R.id.loading_button)
        AppRun.tap(sheet.findViewById(R.id.background_view))
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertTrue(AppRun.waitFor(5, stepMillis = 100) { quickLogin()?.biometricEnabled == true })

        var asked = ShadowBiometricPrompt.getCurrentPrompt()
        val (_, main2) = restartFromLauncher()
        val ql = Robolectric.buildActivity(MonoColoredActivity::class.java, shadowOf(main2).nextStartedActivity).setup().visible().get()
        AppRun.idle()
        assertTrue(AppRun.texts(ql).toString(), shownScreen(ql) is QuickLoginFragment && AppRun.texts(ql).containsAll(listOf("Welcome back, 100001", "Not you? Log in with another account")))
        // it asks for the fingerprint at once and again on its key; the user cancels both
        fun cancelled() = (ShadowBiometricPrompt.getCurrentPrompt() !== asked).also {
            asked = ShadowBiometricPrompt.getCurrentPrompt()
            ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancel")
            AppRun.idle()
        }
        assertTrue(cancelled())
        AppRun.tap(shownScreen(ql).requireView().findViewById(R.id.biometric_image_view))
        assertTrue(cancelled())
        val pad = shownScreen(ql).requireView()

        pin(pad, "4321")
        assertTrue(ShadowToast.getTextOfLatestToast().toString(), ShadowToast.getTextOfLatestToast().startsWith("Wrong PIN code. Attempts left: "))
        AppRun.waitFor(2, stepMillis = 100) { false }
        assertTrue(!ql.isFinishing && AppRun.texts(main2).none { it.endsWith("₸") })
        pin(pad, "1234")
        assertTrue(AppRun.waitFor(10, stepMillis = 100) { ql.isFinishing })
        assertTrue(AppRun.texts(main2).toString(), AppRun.waitFor(30) { "1 000 ₸" in AppRun.texts(main2) })
    }

    /** Signed in, the main screen's command to create a PIN opens MonoColored's first PIN screen. */
    private fun createPinScreen(): MonoColoredActivity {
        AppRun.startServer()
        AppRun.signIn()
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java).setup().visible().get()
        AppRun.idle()
        QLCreatePinCodeNavCmd().execute(main)
        AppRun.idle()
        return Robolectric.buildActivity(MonoColoredActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible().get()
            .also { AppRun.idle() }
    }

    private fun app() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The program started again over the same files and settings (Koin as OlimpApplication starts
     * it), from the launcher: the splash starts the main screen and, over it, the PIN screen.
     */
    private fun restartFromLauncher(): Pair<Activity, Activity> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        stopKoin()
        startKoin { androidContext(app); modules(createAppModule()) }.koin.get<OlimpAppEnvironment>()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity::class.java)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        val started = mutableListOf<Intent>()
        AppRun.waitFor(60) { shadowOf(splash).nextStartedActivity?.let { started += it }; started.size == 2 }
        fun show(className: String) = started.single { it.component!!.className == className }
            .let { Robolectric.buildActivity(Class.forName(className).asSubclass(Activity::class.java), it).setup().visible().get() }
        val main = show(MainWithBottomMenuActivity::class.java.name)
        val auth = show(AuthActivity::class.java.name)
        AppRun.idle()
        return auth to main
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
