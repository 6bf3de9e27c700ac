/*
 * Colors a swipe-refresh spinner from a fixed color resource and, when the activity theme defines
 * the attribute, colors its background too; a null activity changes nothing.
 */
package app.common.util

import android.app.Activity
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welteza.app.kz.R

fun SwipeRefreshLayout.applyRefreshColors(activity: Activity?) {
    activity ?: return
    setColorSchemeColors(
        ContextCompat.getColor(
            context,
            R.color.baseYellow
        )
    )
    val outValue = TypedValue()
    if (activity.theme.resolveAttribute(R.attr.colorSwipeRefresh, outValue, true)) {
        setProgressBackgroundColorSchemeColor(outValue.data)
    }
}
