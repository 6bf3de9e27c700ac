package app.common.util

import android.content.Context
import android.view.View
import androidx.annotation.StringRes

/**
 * The helpers of AndroidUtils.kt under one name, for callers that write AndroidUtils.x.
 */
object AndroidUtils {

    fun getStringOrEmpty(context: Context?, @StringRes resId: Int?): String = context.getStringOrEmpty(resId)

    fun showKeyboard(view: View?) = view.showKeyboard()

    fun hideKeyboardForView(view: View?) = view.hideKeyboardForView()

    fun resolveThemeAttrValue(attr: Int, context: Context?): Int = attr.resolveThemeAttrValue(context)
}
