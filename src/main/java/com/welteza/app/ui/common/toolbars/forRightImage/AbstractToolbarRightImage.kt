/*
 * Builds a toolbar with a title and an image on its right, passing R.layout.toolbar_right_image to
 * BaseToolbar. Kotlin runs the superclass constructor first, so the views below are looked up in
 * the container afterwards. The companion factory picks a concrete subclass by the activity's
 * type, and each subclass only adds menu wiring.
 */
package com.welteza.app.ui.common.toolbars.forRightImage

import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentManager
import com.welteza.app.R
import com.welteza.app.model.BottomMenuEntry
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.toolbars.BaseToolbar
import com.welteza.app.ui.mainFlow.BottomMenuActivity
import com.welteza.app.ui.mainFlow.BurgerMenuActivity
import com.welteza.app.util.bindImageResId

abstract class AbstractToolbarRightImage(
    toolbarConfig: ToolbarConfig, activity: Activity, toolbarContainer: ViewGroup,
    titleResId: Int, rightImageResId: Int,
) : BaseToolbar(toolbarConfig, activity, toolbarContainer, R.layout.toolbar_right_image) {

    /**
     * Both lookups are stored in non-null types, so a missing id in the container makes
     * construction throw.
     */
    val rightImage: ImageView = toolbarContainer.findViewById(R.id.right_image)
    private val titleText: TextView = toolbarContainer.findViewById(R.id.title_text)

    init {
        // This runs after both property initializers above, since Kotlin applies them in
        // declaration order.
        titleText.setText(titleResId)
        rightImage.bindImageResId(rightImageResId)
    }

    companion object {
        fun create(
            activity: Activity, fragmentManager: FragmentManager, toolbarConfig: ToolbarConfig,
            toolbarContainer: ViewGroup, bottomMenuEntry: BottomMenuEntry, titleResId: Int,
            @DrawableRes rightImageResId: Int,
        ): AbstractToolbarRightImage {
            // Branches are tested in order, so an activity matching both menu types gets the
            // burger variant. bottomMenuEntry is used only in the bottom-menu branch.
            return when (activity) {
                is BurgerMenuActivity -> ToolbarRightImageWithBurgerMenu(
                    activity,
                    fragmentManager,
                    toolbarConfig,
                    toolbarContainer,
                    titleResId,
                    rightImageResId
                )

                is BottomMenuActivity -> ToolbarRightImageWithBottomMenu(
                    activity, fragmentManager, bottomMenuEntry, toolbarConfig, toolbarContainer, titleResId,
                    rightImageResId
                )

                else -> ToolbarRightImage(toolbarConfig, activity, toolbarContainer, titleResId, rightImageResId)
            }
        }
    }
}
