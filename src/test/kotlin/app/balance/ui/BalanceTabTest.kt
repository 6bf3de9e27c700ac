package app.balance.ui

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.kz.R
import com.welteza.app.model.ProfileTab
import com.welteza.app.model.navCmd.ProfileNavCmd
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import testsupport.AppRun

/**
 * The account's money as the signed-in user sees it: the others tab's header and the profile's
 * balance tab show the local server's balance, the user's login and name, and the deposit the
 * server holds for the account (its opening 1 000).
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class BalanceTabTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun balanceAndProfileTabsShowTheServersAccount() {
        AppRun.startServer()
        AppRun.signIn()
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java).setup().visible().get()
        AppRun.idle()

        AppRun.tap(main.findViewById<View>(R.id.main_with_bottom_menu_button_others)!!)
        assertTrue(AppRun.texts(main).toString(), AppRun.waitFor(10, 100) { "1 000 ₸" in AppRun.texts(main) })

        ProfileNavCmd(ProfileTab.BALANCE).execute(main)
        val shown = AppRun.waitFor(10, 100) {
            AppRun.layOut(main.window.decorView)
            AppRun.texts(main).let { "Deposit" in it && "+1 000 ₸" in it }
        }
        val texts = AppRun.texts(main)
        assertTrue("the profile's balance tab lists the server's deposit: $texts", shown)
        assertTrue("the login and the name: $texts", "100001" in texts && "Demo" in texts)
    }
}
