/*
 * Builds a toolbar with a title and a text view on its right, using R.layout.toolbar_right_text
 * through BaseToolbar. Each view takes either a literal string or a string resource, and its
 * visibility is set separately. The companion factory picks the plain, burger-menu or bottom-menu
 * subclass by the activity's type, and fills in defaults for any values the caller leaves out.
 */
package com.welteza.app.ui.common.toolbars.forRightText

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.welteza.app.R
import com.welteza.app.model.BottomMenuEntry
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.toolbars.BaseToolbar
import com.welteza.app.ui.mainFlow.BottomMenuActivity
import com.welteza.app.ui.mainFlow.BurgerMenuActivity
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility

abstract class AbstractToolbarRightText(
    toolbarConfig: ToolbarConfig, activity: Activity, toolbarContainer: ViewGroup,
    @StringRes rightTextViewResId: Int, rightTextViewText: String?, rightTextViewVisible: Boolean,
    @StringRes titleTextViewResId: Int, titleTextViewText: String?, titleTextViewVisible: Boolean,
) : BaseToolbar(toolbarConfig, activity, toolbarContainer, R.layout.toolbar_right_text) {

    /**
     * Both views are public, so code holding the toolbar can change them after construction.
     */
    val rightTextView = toolbarContainer.findViewById<TextView>(R.id.right_text_view)
    val titleTextView = toolbarContainer.findViewById<TextView>(R.id.title_text_view)

    init {
        // A non-blank text takes precedence over the string resource
        if (!rightTextViewText.isNullOrBlank()) {
            rightTextView.bindText(rightTextViewText)
        } else {
            // Resource fallback: for example, text "  " with rightTextViewResId R.string.x shows
            // R.string.x, because a blank string counts as absent.
            rightTextView.bindText(rightTextViewResId)
        }

        if (!titleTextViewText.isNullOrBlank()) {
            titleTextView.bindText(titleTextViewText)
        } else {
            titleTextView.bindText(titleTextViewResId)
        }

        // Visibility is applied after the text, whichever source was chosen. A view with a bound
        // text stays hidden unless its flag is true.
        rightTextView.bindVisibility(rightTextViewVisible)
        titleTextView.bindVisibility(titleTextViewVisible)
    }

    companion object {
        /**
         * The defaults hide both views with no text or resource. A caller must pass the visible
         * flag as true for each view it wants shown. bottomMenuEntry is passed on only to the
         * bottom-menu subclass.
         */
        fun create(
            activity: Activity, fragmentManager: FragmentManager, toolbarConfig: ToolbarConfig,
            toolbarContainer: ViewGroup, bottomMenuEntry: BottomMenuEntry,
            @StringRes rightTextViewResId: Int = 0, rightTextViewText: String? = null, rightTextViewVisible: Boolean = false,
            @StringRes titleTextViewResId: Int = 0, titleTextViewText: String? = null, titleTextViewVisible: Boolean = false,
        ) : AbstractToolbarRightText {
            // When an activity matches both menu types, the burger branch wins because branches
            // are checked in order.
            return when (activity) {
                is BurgerMenuActivity -> ToolbarRightTextWithBurgerMenu(
                    activity, fragmentManager, toolbarConfig, toolbarContainer,
                    rightTextViewResId, rightTextViewText, rightTextViewVisible,
                    titleTextViewResId, titleTextViewText, titleTextViewVisible,
                )
                is BottomMenuActivity -> ToolbarRightTextWithBottomMenu(
                    activity, fragmentManager, bottomMenuEntry, toolbarConfig, toolbarContainer,
                    rightTextViewResId, rightTextViewText, rightTextViewVisible,
                    titleTextViewResId, titleTextViewText, titleTextViewVisible,
                )
                else -> ToolbarRightText(
                    toolbarConfig, activity, toolbarContainer,
                    rightTextViewResId, rightTextViewText, rightTextViewVisible,
                    titleTextViewResId, titleTextViewText, titleTextViewVisible,
                )
            }
        }
    }
}
