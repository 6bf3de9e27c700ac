package com.welteza.app.ui.ralriVikFlow

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.webkit.WebView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.livechatinc.inappchat.ChatWindowActivity
import com.welteza.app.kz.R
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.URI
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppRun

/**
 * Customer support as the user reaches it: the main screen's "more" tab, its Support row; the
 * screen lists, under its toolbar, the chat, a call and an e-mail, and each row sends its own intent (a phone and a
 * mail app stand installed, as the rows check for one); the chat window opens the chat page of the
 * server that the app's main API setting names, which shows the visitor and the group.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w360dp-h2000dp")
class SupportContactsTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun supportRowsCallMailAndChat() {
        val url = AppRun.startServer()
        AppRun.signIn()
        val main = AppRun.startMain()
        AppRun.idle()
        val root = main.window.decorView
        val packages = shadowOf(main.packageManager)
        for ((app, filter) in listOf(
            ComponentName("phone.app", "Dial") to IntentFilter(Intent.ACTION_DIAL).apply { addDataScheme("tel") },
            ComponentName("android", "Chooser") to IntentFilter(Intent.ACTION_CHOOSER),
        )) {
            packages.addActivityIfNotPresent(app)
            packages.addIntentFilterForActivity(app, filter.apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }

        AppRun.tap(main.findViewById<View>(R.id.main_with_bottom_menu_button_others)!!)
        tapText(root, "Support")
        assertTrue("the support rows: ${AppRun.texts(main)}", AppRun.waitFor { AppRun.layOut(root); AppRun.texts(main).containsAll(listOf("Online chat", "Call us", "Send email")) })
        assertTrue(AppRun.shownScreen(main) is RalriVikFragment)
        // On a phone's 1080x2200 screen the list, its "Customer support" header first, starts under the toolbar.
        AppRun.layOut(root, height = 2200)
        val bar = AppRun.frameIn(root, AppRun.shownScreen(main)!!.requireView().findViewById(R.id.toolbar_container))
        val header = AppRun.frameIn(root, AppRun.viewWithText(AppRun.shownScreen(main)!!.requireView(), "Customer support")!!)
        assertTrue("toolbar $bar, header $header", bar.height() > 0 && header.top >= bar.bottom && header.bottom <= 2200)
        val started = shadowOf(main)

        tapText(root, "Call us")
        val dial = started.nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial?.action)
        assertTrue("a phone number: ${dial.data}", dial.data.toString().startsWith("tel:"))

        tapText(root, "Send email")
        val chooser = started.nextStartedActivity
        val mail = chooser?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        assertEquals(Intent.ACTION_SENDTO, mail?.action)
        assertTrue("a mail address: ${mail!!.data}", mail.data.toString().startsWith("mailto:"))

        tapText(root, "Online chat")
        var chat: Intent? = null
        assertTrue("the chat opens", AppRun.waitFor { chat = started.nextStartedActivity; chat != null })
        assertEquals(ChatWindowActivity::class.java.name, main.packageManager.resolveActivity(chat!!, 0)?.activityInfo?.name)
        val window = Robolectric.buildActivity(ChatWindowActivity::class.java, chat).setup().visible().get()
        val page = window.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        val loaded = shadowOf(page).lastLoadedUrl
        assertTrue("the chat page: $loaded", loaded.startsWith(url + "chat/?") && "KEY_LICENCE_NUMBER=" in loaded)
        // The server's chat page shows the visitor and the group the app handed over.
        val shown = URI(loaded).toURL().readText()
        assertTrue(shown, "Visitor: ${chat!!.getStringExtra("KEY_VISITOR_NAME")}" in shown && "Group: ${chat!!.getIntExtra("KEY_GROUP_ID", -1)}" in shown)
    }

    private fun tapText(root: View, text: String) {
        assertTrue("a row $text: ${AppRun.texts(root)}", AppRun.waitFor { AppRun.layOut(root); AppRun.viewWithText(root, text) != null })
        AppRun.tapText(root, text)
    }
}
