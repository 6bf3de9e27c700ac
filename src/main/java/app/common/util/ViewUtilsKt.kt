/*
 * View helpers for chaining focus listeners on an EditText, disabling overscroll on older Android
 * versions, finding the hosting Activity, wrapping click actions and tagging rows as removable.
 * Focus listeners are merged into one FocusChangeBroadcaster, so adding a listener keeps the ones
 * already set.
 */
package app.common.util

import android.app.Activity
import android.content.ContextWrapper
import android.os.Build
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.base3.FocusChangeBroadcaster
import app.ui.base3.OnClickWrapper

fun EditText?.addFocusListener(listener: View.OnFocusChangeListener) {
    this ?: return
    val focusChangeListener = onFocusChangeListener

    // An existing broadcaster gets the new listener appended, and any other existing listener is
    // wrapped together with the new one so that neither is lost.
    when (focusChangeListener) {
        null -> {
            onFocusChangeListener = FocusChangeBroadcaster(listOf(listener).toMutableList())
        }

        is FocusChangeBroadcaster -> {
            focusChangeListener.listeners.add(listener)
        }

        else -> {
            onFocusChangeListener =
                FocusChangeBroadcaster(
                    listOf(focusChangeListener, listener).toMutableList(),
                )
        }
    }
}

/**
 * This extension function utility removes the over scroll effect on Android SDK versions below 31 (Android 12).
 */
fun View?.setNoOverScroll() {
    this ?: return
    if (Build.VERSION.SDK_INT >= 31) return
    // ViewPager2 scrolls through its first child cast to RecyclerView, so overscroll is switched
    // off on that child instead.
    if (this is ViewPager2) {
        ((getChildAt(0)) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
    } else {
        overScrollMode = View.OVER_SCROLL_NEVER
    }
}

fun View.findActivity(): Activity? {
    // Looks only one wrapper level deep, unlike unwrapActivity, so a more deeply wrapped context
    // gives null.
    return (context as? Activity) ?: (context as? ContextWrapper)?.baseContext as? Activity
}

fun View?.setOnClickAction(action: (View) -> Unit) {
    this?.setOnClickListener(OnClickWrapper(action))
}

/**
 * Non-extension form for Java callers that delegates to the extension above.
 */
@JvmName("setOnClickActionOn")
fun setOnClickAction(view: View?, action: (View) -> Unit) = view.setOnClickAction(action)

/** Marks a list row that may be swiped away; kept in a view tag. */
var View.isRemovable: Boolean
    get() = getTag(com.welteza.app.kz.R.id.tag_removable) == true
    set(value) = setTag(com.welteza.app.kz.R.id.tag_removable, value)
