/*
 * Shows a long toast whose text comes from a TextWrapper, which the secondary constructors build
 * from a plain string or a string resource id. The fragment path reuses the activity path with the
 * fragment's activity, so a null fragment ends in the null-activity case.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper

class ToastNavCmd(
    private val textWrapper: TextWrapper
) : AbstractNavCmd() {
    constructor(text: String) : this(text.toTextWrapper())
    constructor(@StringRes resId: Int) : this(resId.toTextWrapper())

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH
    override val uniqueLabel: String = "Toast message"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        activity ?: return false

        val text = textWrapper.unwrap()

        // Blank text shows no toast and returns false, the same result as a null activity.
        if (text.isNotBlank()) {
            Toast.makeText(activity, text, Toast.LENGTH_LONG).show()
            return true
        }

        return false
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }
}
