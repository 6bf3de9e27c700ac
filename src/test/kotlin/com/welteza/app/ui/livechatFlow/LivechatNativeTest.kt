package com.welteza.app.ui.livechatFlow

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.model.navCmd.LivechatNativeNavCmd
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppRun

/**
 * The native chat as the program opens it: LivechatNativeNavCmd (the support chat's command)
 * starts LivechatActivity, whose host shows the chat screen.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class LivechatNativeTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun nativeChatShowsTheChatScreen() {
        AppRun.startServer()
        AppRun.signIn()
        val main = AppRun.startMain()
        AppRun.idle()

        LivechatNativeNavCmd.execute(main)
        AppRun.idle()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(LivechatActivity::class.java.name, main.packageManager.resolveActivity(started, 0)?.activityInfo?.name)

        val chat = Robolectric.buildActivity(LivechatActivity::class.java, started).setup().visible().get()
        assertTrue("the chat screen: ${AppRun.texts(chat)}", AppRun.waitFor {
            chat.supportFragmentManager.fragments.any { it is LivechatFragment } && "Online 24/7" in AppRun.texts(chat)
        })
    }
}
