package com.welteza.app.model.uiMessage

import android.content.Context
import androidx.annotation.StringRes
import com.welteza.app.util.getStringSafety as stringOf

/**
 * A message text given either as a resource id (0 = not set) or as plain text: the resource wins
 * when set.
 */
internal fun getStringSafety(context: Context, text: CharSequence, @StringRes resId: Int): CharSequence =
    if (resId != 0) context.stringOf(resId) else text

/** True when a text is set either way. */
internal fun have(text: CharSequence?, @StringRes resId: Int?): Boolean =
    !text.isNullOrEmpty() || (resId != null && resId != 0)
