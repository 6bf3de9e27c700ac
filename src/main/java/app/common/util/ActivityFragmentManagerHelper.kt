package app.common.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.welteza.app.uiCore.DeepLink
import com.welteza.app.util.getDeepLinkFromIntent

/**
 * Reaches the screens of an activity from code that holds only the activity or a context: its
 * fragment managers, its drawer, its status bar.
 */
object ActivityFragmentManagerHelper {

    private fun Context?.fragmentActivity(): FragmentActivity? = when (this) {
        is FragmentActivity -> this
        is ContextWrapper -> unwrapActivity(this) as? FragmentActivity
        else -> null
    }

    /** The activity's own fragment manager. */
    fun findFragmentManager(context: Context?): FragmentManager? = context.fragmentActivity()?.supportFragmentManager

    /**
     * The manager that holds the screens: the child manager of the navigation host when the
     * activity has one, else the activity's own.
     */
    fun getFragmentManager(context: Context?): FragmentManager? {
        val activityManager = findFragmentManager(context) ?: return null
        return activityManager.primaryNavigationFragment?.childFragmentManager ?: activityManager
    }

    /** The fragment's child manager; null while the fragment is not attached. */
    fun getChildFragmentManager(fragment: Fragment?): FragmentManager? =
        fragment?.takeIf { it.host != null }?.childFragmentManager

    /** Every fragment under the manager, each followed by the fragments nested in it. */
    fun getAllFragments(fragmentManager: FragmentManager?): List<Fragment> {
        fragmentManager ?: return emptyList()
        return fragmentManager.fragments.flatMap { fragment ->
            listOf(fragment) + if (fragment.host != null) getAllFragments(fragment.childFragmentManager) else emptyList()
        }
    }

    fun findDrawerLayout(activity: Activity?): DrawerLayout? {
        val root = activity?.window?.decorView ?: return null
        return findDrawer(root)
    }

    private fun findDrawer(view: android.view.View): DrawerLayout? {
        if (view is DrawerLayout) return view
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) {
                findDrawer(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    fun getDeepLinkUri(intent: Intent?): DeepLink? = getDeepLinkFromIntent(intent)

    /** Dark status bar icons on a light bar when [light] is true. */
    fun setStatusBarLight(activity: Activity?, light: Boolean) {
        val window = activity?.window ?: return
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
    }

    /** The content draws under a see-through status bar. */
    fun setStatusBarTransparent(activity: Activity?) {
        val window = activity?.window ?: return
        WindowCompat.setDecorFitsSystemWindows(window, false)
        @Suppress("DEPRECATION")
        window.statusBarColor = Color.TRANSPARENT
    }

    /** Back from setStatusBarTransparent: the content starts below the status bar again. */
    fun setStatusBarOpaque(activity: Activity?) {
        val window = activity?.window ?: return
        WindowCompat.setDecorFitsSystemWindows(window, true)
    }

    /** Hides the status bar for a full-screen screen, or shows it again. */
    fun hideStatusBar(activity: Activity?, fullscreen: Boolean) {
        val window = activity?.window ?: return
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        if (fullscreen) {
            controller.hide(WindowInsetsCompat.Type.statusBars())
        } else {
            controller.show(WindowInsetsCompat.Type.statusBars())
        }
    }
}
