package com.welteza.app.util

import android.content.Context
import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Strings resolve through the item view's context.
 */
fun RecyclerView.ViewHolder.getStringSafety(@StringRes resId: Int): String {
    return getContext().getStringSafety(resId)
}

fun RecyclerView.ViewHolder.getContext(): Context {
    return itemView.context
}

/**
 * The string, or "" when there is no context or the id names no string of this build.
 */
fun Context?.getStringSafety(@StringRes resId: Int): String {
    val context = this ?: return ""
    return try {
        context.getString(resId)
    } catch (e: Resources.NotFoundException) {
        ""
    }
}

@JvmName("getStringSafetyOf")
fun getStringSafety(context: Context?, @StringRes resId: Int): String = context.getStringSafety(resId)
