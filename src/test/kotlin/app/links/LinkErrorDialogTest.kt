/*
 * Builds a bare AppCompatActivity with the app's light theme and takes LinksViewModel from the
 * global Koin context. It records the last NavCmd the view model posts and runs that command
 * against the activity. The main looper is idled after each step, because LiveData delivery, the
 * dialog's fragment transaction and its dismissal are all posted to it. The dialog is then found
 * by its tag, and its texts are read recursively.
 */
package app.links

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.NavCmd
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The links screen's error path: an unreadable link makes its view model send the error dialog,
 * which shows the message and closes through the action of its button.
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class LinkErrorDialogTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun unreadableLinkShowsTheErrorDialogThatItsButtonCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(R.style.AppTheme_Light) }.setup().get()
        val viewModel = GlobalContext.get().get<LinksViewModel>()
        var sent: NavCmd? = null
        // observeForever needs no lifecycle owner; sent holds the latest command delivered.
        viewModel.navCommands.navCommands.observeForever { sent = it }

        viewModel.showLinkParseError()
        shadowOf(Looper.getMainLooper()).idle()
        // sent!! fails the test if the view model posted nothing.
        sent!!.executeWithActivity(activity)
        shadowOf(Looper.getMainLooper()).idle()

        // The cast fails if no fragment carries this tag.
        val dialog = activity.supportFragmentManager.findFragmentByTag("ErrorDialogFragment") as DialogFragment
        val texts = texts(dialog.requireView())
        assertTrue(texts.toString(), activity.getString(R.string.error_message_link_not_parsed) in texts)
        assertTrue(texts.toString(), activity.getString(R.string.close) in texts)

        dialog.requireView().findViewById<View>(R.id.primary_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A null lookup after the click and idle means the button's action removed the dialog
        // fragment.
        assertNull(activity.supportFragmentManager.findFragmentByTag("ErrorDialogFragment"))
    }

    /**
     * Collects texts depth-first. A Button is a TextView, so the button's label is included
     * alongside the message.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
