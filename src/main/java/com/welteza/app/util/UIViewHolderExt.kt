package com.welteza.app.util

import android.content.Context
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
