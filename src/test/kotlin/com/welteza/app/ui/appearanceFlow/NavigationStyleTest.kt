package com.welteza.app.ui.appearanceFlow

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.AppearanceNavCmd
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import com.welteza.app.ui.mainFlow.MainWithBurgerMenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppRun

/**
 * Choosing the burger menu on the appearance screen (opened in the bottom menu activity, the default
 * style) starts the main activity again the way the splash starts it, now the burger menu one.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class NavigationStyleTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theBurgerMenuChoiceOpensTheBurgerMenuActivity() {
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java).setup().visible().get()
        AppRun.idle()
        val navCmd = AppearanceNavCmd(noAnim = true)
        navCmd.execute(main)
        AppRun.idle()
        val fragment = navCmd.getCurrentFragment(main) as AppearanceFragment
        val application = shadowOf(RuntimeEnvironment.getApplication())
        while (application.nextStartedActivity != null) Unit

        AppRun.tap(fragment.requireView().findViewById(R.id.tab_news))

        assertEquals(MainWithBurgerMenuActivity::class.java.name, application.nextStartedActivity?.component?.className)
    }
}
