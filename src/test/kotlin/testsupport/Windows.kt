package testsupport

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.robolectric.shadows.ShadowDialog

/**
 * What the bet tests share besides AppRun: the windows a screen opens over the activity (dialog
 * fragments, plain dialogs, popups) and the views shown in them.
 */
object Windows {

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The shown dialog fragment of [type] (in the activity or any of its fragments), or null. */
    fun <T : DialogFragment> dialog(activity: FragmentActivity, type: Class<T>): T? =
        fragments(activity.supportFragmentManager).filterIsInstance(type).lastOrNull { it.dialog?.isShowing == true }

    /** The laid-out window of the shown dialog fragment of [type], or null. */
    fun dialogView(activity: FragmentActivity, type: Class<out DialogFragment>): View? =
        dialog(activity, type)?.dialog?.window?.decorView?.also { AppRun.layOut(it) }

    /** The laid-out window of the last plain dialog shown (an alert, a message), when it still shows. */
    fun shownDialogView(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.also { AppRun.layOut(it) }

    /** The laid-out roots of the windows over [activity] that are not dialogs (popups). */
    fun popupViews(activity: Activity): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        return views.filterIsInstance<View>().filter { it !== activity.window.decorView && it.javaClass.simpleName.contains("Popup") }
            .onEach { AppRun.layOut(it) }
    }

    /** The visible views under [root], depth first. */
    fun views(root: View): List<View> = if (root.visibility != View.VISIBLE) emptyList()
        else listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
