package testsupport

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import app.domain.auth.LoginRepository
import app.domain.auth.RemoteConfigProvider
import app.domain.auth.UserSession
import app.leaderboard.contract.ServiceProvider
import app.storage.CustomApiUrlStorage
import com.welteza.app.model.AuthCredential
import com.welteza.app.model.PostLoginParams
import com.welteza.app.model.ConfigSettings
import com.welteza.app.storage.ConfigSettingsStorage
import com.welteza.app.kz.R
import com.welteza.app.model.CustomApiUrl
import com.welteza.app.model.RemoteConfigSource
import com.welteza.app.model.navCmd.SecretNavCmd
import com.welteza.app.model.navCmd.SettingsNavCmd
import com.welteza.app.ui.mainFlow.MainActivity
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import com.welteza.app.ui.splashFlow.SplashActivity
import java.net.HttpURLConnection
import java.net.URI
import java.time.Duration
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowSystemClock

/**
 * What the job tests share: the local server behind the app's own API setting, a signed-in user,
 * the paused main looper, the clock that the debounced click listeners read, and the shown texts.
 */
object AppRun {

    /** Starts the local server and points the program's custom API settings (main and admin API) at it; gives its URL. */
    fun startServer(): String {
        val url = "http://127.0.0.1:${LocalServer.start(0)}/"
        val koin = GlobalContext.get()
        for (id in listOf("main_api_id", "admin_api_id")) koin.get<CustomApiUrlStorage>().setCustomApiUrl(CustomApiUrl(id, url, true))
        koin.get<ServiceProvider>().clear()
        return url
    }

    /**
     * The device reports its network, as Android does to a new network callback (Robolectric
     * doesn't), and the program's refresh of the admin config on it comes to an end.
     */
    fun networkUp() {
        val connectivity = ApplicationProvider.getApplicationContext<Application>().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        check(waitFor(30) { GlobalContext.get().get<RemoteConfigProvider>().getSource() == RemoteConfigSource.REMOTE_FROM_ADMIN }) { "the admin config did not come" }
    }

    fun signIn(login: String = "100001", password: String = "secret1") = runBlocking {
        GlobalContext.get().get<LoginRepository>()
            .loginByPassword(password, AuthCredential.LOGIN(login), PostLoginParams(null, false, false))
    }

    fun stop() {
        stopKoin()
        LocalServer.stop()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The program's start as Android makes it: [intent] (the launcher's, or a link's) starts
     * SplashActivity, which hands over to the main activity it chooses; gives that one, shown.
     */
    fun throughSplash(intent: Intent): Activity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val started = Robolectric.buildActivity(SplashActivity::class.java, intent.setClass(app, SplashActivity::class.java)).setup()
        val splash = started.get()
        var next: Intent? = null
        check(waitFor(120) { shadowOf(splash).nextStartedActivity?.also { next = it } != null }) { "the splash opened nothing" }
        val main = Robolectric.buildActivity(Class.forName(next!!.component!!.className).asSubclass(Activity::class.java), next).setup().visible().get()
        // the finished splash goes, as Android ends it once the next activity shows
        if (splash.isFinishing) started.pause().stop().destroy()
        return main.also { pastSplash(it) }
    }

    /** The main activity, started and shown. */
    fun startMain(): MainWithBottomMenuActivity =
        Robolectric.buildActivity(MainWithBottomMenuActivity::class.java).setup().visible().get().also { pastSplash(it) }

    /**
     * Idles until [main] has left the splash screen that its navigation graph starts at (its checks
     * done), or closes for a screen that those checks opened instead.
     */
    fun pastSplash(main: Activity) = check(waitFor(60) {
        main.isFinishing || (main as? MainActivity)?.navController?.currentDestination?.id != R.id.splashFragment
    }) { "the main screen stayed on the splash" }

    /** The main activity with the settings list open (SettingsNavCmd); gives it and the list. */
    fun openSettings(): Pair<MainWithBottomMenuActivity, RecyclerView> {
        val main = startMain()
        SettingsNavCmd().execute(main)
        idle()
        return main to shownScreen(main)!!.requireView().findViewById(R.id.recycler_view)
    }

    /** The settings' "Log out" row, then OK, as a user signs out. */
    fun logOut() {
        val (_, list) = openSettings()
        tap(rowWithText(list, "Log out")!!.findViewById(R.id.secondary_layout))
        check(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }) { "no log-out dialog" }
        tap(viewWithText(ShadowDialog.getLatestDialog().window!!.decorView, "OK")!!)
        check(waitFor { !GlobalContext.get().get<UserSession>().isLoggedIn() }) { "still signed in" }
    }

    /** The main activity with the secret screen open (SecretNavCmd), the system's chooser (which Robolectric lacks) at hand. */
    fun openSecret(): MainWithBottomMenuActivity {
        val main = startMain()
        chooserAt(main)
        SecretNavCmd().execute(main)
        idle()
        return main
    }

    /** The system's chooser, which Robolectric lacks, at hand for [activity]'s share intents. */
    fun chooserAt(activity: Activity) {
        val chooser = ComponentName("android", "com.android.internal.app.ChooserActivity")
        shadowOf(activity.packageManager).addActivityIfNotPresent(chooser)
        shadowOf(activity.packageManager).addIntentFilterForActivity(chooser, IntentFilter(Intent.ACTION_CHOOSER).apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    /** The screen that the nav host of [activity] shows. */
    fun shownScreen(activity: Activity): Fragment? {
        val host = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()
        return host?.childFragmentManager?.primaryNavigationFragment ?: host?.childFragmentManager?.fragments?.lastOrNull()
    }

    /** The row of [list] that shows [text], once laid out tall enough to hold every row of a long list. */
    fun rowWithText(list: RecyclerView, text: String): View? {
        var row: View? = null
        waitFor {
            layOut(list, height = 16000)
            row = viewWithText(list, text)
            while (row != null && row!!.parent !== list) row = row!!.parent as? View
            row != null
        }
        return row
    }

    /**
     * Idles the main looper until [condition] holds or [seconds] pass; gives whether it holds. With
     * [stepMillis] the looper's clock moves on that much each round, for work posted with a delay.
     */
    fun waitFor(seconds: Long = 10, stepMillis: Long = 0, condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (true) {
            if (stepMillis > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis)) else idle()
            if (condition()) return true
            if (System.currentTimeMillis() > deadline) return false
            Thread.sleep(20)
        }
    }

    /** A user's tap: past the debounce interval, then the click, then the looper's work. */
    fun tap(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        view.performClick()
        idle()
    }

    /** Lays [view] out on a phone-sized screen, as a shown window would. */
    fun layOut(view: View, height: Int = 4000) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY),
        )
        view.layout(0, 0, 1080, height)
    }

    /** Where [view] lies on the screen, its top to its bottom (after [layOut]). */
    fun span(view: View): IntRange = IntArray(2).also { view.getLocationOnScreen(it) }[1].let { it..it + view.height }

    /** Where [view] stands in [root] (one of its ancestors), in pixels. */
    fun frameIn(root: View, view: View) = android.graphics.Rect(0, 0, view.width, view.height).also { (root as ViewGroup).offsetDescendantRectToMyCoords(view, it) }

    /** The visible texts under [view], depth first. */
    fun texts(view: View?): List<String> = when {
        view == null || view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /**
     * A tap on the row that shows [text] under [root]: the nearest view with a click listener, the
     * text's own or its closest ancestor's (a row's click area may lie beside its texts).
     */
    fun tapText(root: View, text: String) {
        var around: View = viewWithText(root, text) ?: throw AssertionError("no \"$text\" in ${texts(root)}")
        while (clickable(around) == null) around = around.parent as? View ?: throw AssertionError("nothing to tap at \"$text\"")
        tap(clickable(around)!!)
    }

    /** A tap on [view] where it listens: itself, or the first view under it with a click listener. */
    fun tapIn(view: View) = tap(clickable(view) ?: throw AssertionError("nothing to tap in $view"))

    /** A tap on [view] where it takes taps: itself or its nearest ancestor with a click listener. */
    fun tapAt(view: View) {
        var target = view
        while (!target.hasOnClickListeners()) target = target.parent as? View ?: throw AssertionError("nothing takes a tap at $view")
        tap(target)
    }

    /** Types [text] into the input with [id] (or the edit text inside it, for a wrapped input), as the keyboard would. */
    fun type(activity: Activity, id: Int, text: String) {
        val input = activity.findViewById<View>(id)!!
        (input as? EditText ?: editText(input)!!).setText(text)
        idle()
    }

    private fun editText(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editText(view.getChildAt(it)) }
        else -> null
    }

    /** Whether [activity] comes to show all of [wanted] (laid out, the looper's clock moving on). */
    fun shows(activity: Activity, vararg wanted: String) = waitFor(10, 100) {
        layOut(activity.window.decorView)
        texts(activity).containsAll(wanted.toList())
    }

    /** Whether the plain dialog shown last comes to show a text holding [text]. */
    fun dialogShows(text: String) = waitFor(10, 100) { Windows.shownDialogView()?.let { root -> texts(root).any { text in it } } == true }

    private fun clickable(view: View): View? = when {
        view.visibility != View.VISIBLE -> null
        view.hasOnClickListeners() -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { clickable(view.getChildAt(it)) }
        else -> null
    }

    /**
     * A user's tap on the list row that shows [text]: on the row's view that takes clicks and holds
     * the text or, in rows whose parts lie side by side, on the row's outermost part that does.
     */
    fun tapRow(root: View, text: String) {
        val shown: View = viewWithText(root, text) ?: error("no row shows \"$text\": ${texts(root)}")
        var row = shown
        while (row.parent !is RecyclerView && row.parent is View) row = row.parent as View
        var holder: View? = shown
        while (holder != null && !holder.hasOnClickListeners() && holder !== row) holder = holder.parent as? View
        if (holder == null || !holder.hasOnClickListeners()) {
            val level = ArrayDeque(listOf(row))
            holder = null
            while (holder == null && level.isNotEmpty()) {
                val v = level.removeFirst()
                if (v.hasOnClickListeners()) holder = v
                else if (v is ViewGroup) (0 until v.childCount).forEach { level.addLast(v.getChildAt(it)) }
            }
        }
        tap(holder ?: error("the row of \"$text\" takes no taps"))
    }

    /** What the local server at [url] answers to [call] (a POST with the JSON [body], or a GET without one). */
    fun ask(url: String, call: String, body: String? = null): JsonObject {
        val connection = URI(url + call).toURL().openConnection() as HttpURLConnection
        if (body != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        return JsonParser.parseString(connection.inputStream.readBytes().toString(Charsets.UTF_8)).asJsonObject
    }

    /** The local server at [url] serves [json] as its config group [group], and the app's config address names the server. */
    fun serveSettings(url: String, group: String, json: String) {
        ask(url, "$group.json", json)
        GlobalContext.get().get<ConfigSettingsStorage>().setConfigSettings(ConfigSettings(url + "api/fb/app-settings/app-android", 5))
    }

    /** The visible view under [root] whose text is [text]. */
    fun viewWithText(root: View, text: String): TextView? = when {
        root.visibility != View.VISIBLE -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
        else -> null
    }
}
