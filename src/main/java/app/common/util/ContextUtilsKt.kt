/*
 * Helpers for getting from a context or view holder to its Activity, Context, Resources or
 * strings.
 */
package app.common.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import adapter.AnyItemViewHolder
/**
 * Follows baseContext links recursively until an Activity appears, and returns null when the chain
 * ends at a context that is not a ContextWrapper.
 */
fun unwrapActivity(contextWrapper: ContextWrapper): Activity? {
    if (contextWrapper is Activity) {
        return contextWrapper
    }
    val next = contextWrapper.baseContext
    return when {
        next is Activity -> next
        next is ContextWrapper -> unwrapActivity(next)
        else -> null
    }
}

fun RecyclerView.ViewHolder.getHolderContext(): Context {
    return itemView.context
}

fun AnyItemViewHolder.getHolderResources(): Resources {
    return itemView.context.resources
}

/**
 * Resolves the string through the item view's context, so it follows that context's locale and
 * configuration.
 */
fun RecyclerView.ViewHolder.getHolderString(
    @StringRes resId: Int,
): String {
    return this.getHolderContext().getString(resId)
}
