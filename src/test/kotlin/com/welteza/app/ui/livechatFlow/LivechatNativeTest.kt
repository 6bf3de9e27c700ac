package com.welteza.app.ui.livechatFlow

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.kz.R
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
 * starts LivechatActivity, whose host shows the chat screen: on a phone's screen its name and state
 * at the top, the messages under them, the message field at the bottom.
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
        // On a phone's 1080x2200 screen the chat's name over its state at the top, the message field
        // (with its hint) at the bottom, the messages between them.
        AppRun.layOut(chat.window.decorView, height = 2200)
        val decor = chat.window.decorView
        val (title, state, messages, field) = listOf(R.id.title_text_view, R.id.subtitle_text_view, R.id.content_recycler_view, R.id.message_edit_text)
            .map { AppRun.frameIn(decor, chat.findViewById(it)) }
        val hint = chat.findViewById<android.widget.EditText>(R.id.message_edit_text).hint
        assertTrue("title '${chat.findViewById<android.widget.TextView>(R.id.title_text_view).text}' $title, state $state, messages $messages, field $field '$hint'",
            chat.findViewById<android.widget.TextView>(R.id.title_text_view).text.isNotBlank() && title.bottom <= state.top && state.bottom <= messages.top &&
                messages.bottom <= field.top && field.bottom <= 2200 && !hint.isNullOrBlank())
    }
}
