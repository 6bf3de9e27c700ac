/*
 * Builds a toolbar from the right-text layout, with a title and a text label at its right end.
 * Each of the two is shown only when its text has visible characters. View lookups run after the
 * superclass constructor, and the init block unwraps both TextWrappers before it applies the
 * shared toolbar config.
 */
package app.toolbar

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.welteza.app.kz.R
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.textWrapper.TextWrapper
import app.common.util.ViewUtils

class RightTextToolbar(
    rightTW: TextWrapper,
    titleTW: TextWrapper,
    activity: FragmentActivity,
    toolbarContainer: FrameLayout,
    mainNavCmdBundle: MainNavCmdBundle
) : BaseToolbar(
    R.layout.toolbar_right_text, activity, toolbarContainer, mainNavCmdBundle
) {
    /**
     * Declared nullable, so a missing view gives null here instead of failing during construction.
     */
    val rightTextView: TextView? = toolbarContainer.findViewById(R.id.right_text_view)

    init {
        val menuButton = toolbarContainer.findViewById<View>(R.id.menu_button)
        val titleTextView = toolbarContainer.findViewById<TextView>(R.id.title_text_view)

        rightTextView.run {
            val rightText = rightTW.unwrap()
            ViewUtils.setText(this, rightText)
            // isNotBlank hides the label for empty or whitespace-only text, so "  " ends hidden
            // and "Done" ends visible.
            ViewUtils.setVisible(this, rightText.isNotBlank())
        }

        titleTextView.run {
            val titleText = titleTW.unwrap()
            ViewUtils.setText(this, titleText)
            ViewUtils.setVisible(this, titleText.isNotBlank())
        }

        ToolbarUtils.applyToolbarConfig(false, activity, menuButton, mainNavCmdBundle)
    }
}
