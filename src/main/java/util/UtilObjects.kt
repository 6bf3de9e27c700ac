package util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Point
import android.text.Spanned
import android.view.View
import androidx.core.content.ContextCompat
import app.common.util.fromHtml
import app.common.util.getColorStateList
import app.common.util.getScreenSize
import app.common.util.setNoOverScroll
import app.common.util.setOnClickAction

/*
 * Static-style entry points that some callers use for helpers that live as extensions in
 * app.common.util; each one only forwards.
 */

object ViewSetupUtils {
    fun setOnClickAction(view: View?, listener: View.OnClickListener) = view.setOnClickAction { listener.onClick(it) }

    fun setNoOverScroll(view: View?) = view.setNoOverScroll()
}

object ViewKt {
    fun setOnClickAction(view: View?, listener: View.OnClickListener) = ViewSetupUtils.setOnClickAction(view, listener)
}

object ThemeUtils {
    /** A colour or theme attribute id as a colour list, or null. */
    fun resolveColorStateList(context: Context?, resId: Int): ColorStateList? = context.getColorStateList(resId)
}

object HtmlUtils {
    fun fromHtml(html: String): Spanned = html.fromHtml()
}

object ScreenUtils {
    fun getScreenSize(context: Context): Point = context.getScreenSize()
}

object BooleanUtils {
    fun toInt(value: Boolean): Int = if (value) 1 else 0
}

object StringFormat {
    fun <K, V> singletonMap(key: K, value: V): Map<K, V> = java.util.Collections.singletonMap(key, value)
}

object ReceiverCompat {
    /** Registers a receiver for system broadcasts, which Android 13 and later ask to be marked exported. */
    fun registerReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) {
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED)
    }
}

object Utils {
    fun setDialogWidth(dialog: android.app.AlertDialog) = dialog.setDialogWidth()
}
