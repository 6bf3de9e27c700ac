/*
 * Wrapper for an Android string resource with optional format arguments, resolved against the
 * current context on each unwrap.
 */
package com.welteza.app.model.textWrapper

import android.content.Context
import com.welteza.app.model.KoinHelper
import java.io.Serializable

data class ResText(
    private val resId: Int,
    private val formatArgs: List<Serializable> = emptyList(),
) : TextWrapper, Serializable {
    override fun unwrap(): String {
        // An id of 0 means no text, so no context lookup is made.
        if (resId == 0) return ""

        val context: Context = KoinHelper.actualContextProvider.getContext()
        // Any failure, such as a missing resource or format arguments that do not match, gives an
        // empty string instead of an exception.
        return runCatching {
            context.getString(resId, *formatArgs.toTypedArray())
        }.getOrElse {
            ""
        }
    }
}
