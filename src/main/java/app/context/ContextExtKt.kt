/*
 * Walks the chain of ContextWrapper base contexts until it reaches an Activity, and throws
 * RuntimeException if no Activity is found.
 */
package app.context

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context.findActivity(): Activity {
    if (this is Activity)
        return this;
    return if (this is ContextWrapper)
        baseContext.findActivity()
    else
        throw RuntimeException("This should be used in activity context")
}
