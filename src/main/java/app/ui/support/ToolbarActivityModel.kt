/*
 * Describes a toolbar: a title, a progress value, a left icon action, and a right action that is a
 * text button, an icon or nothing. Each icon action either runs a navigation command or calls a
 * lambda. By default the left icon closes with AuthFinishNavCmd and the right icon opens support.
 * Every nested type is Serializable along with the model.
 */
package app.ui.support

import androidx.annotation.DrawableRes
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.PopupNavCmd
import com.welteza.app.model.navCmd.SupportNavCmd
import com.welteza.app.model.textWrapper.TextWrapper
import java.io.Serializable

data class ToolbarActivityModel(
    val titleTW: TextWrapper,
    val progress: Int = 0,
    val leftAction: LeftAction = LeftAction.DEFAULT,
    val rightAction: RightAction = RightAction.Image.SUPPORT
) : Serializable {

    sealed class RightAction {
        data class Button(
            val textWrapper: TextWrapper?,
            val onClickListener: (() -> Unit)?
        ) : RightAction(), Serializable

        data class Image(
            val onClick: ToolbarAction,
            @DrawableRes val imageResId: Int
        ) : RightAction(), Serializable {

            companion object {
                val SUPPORT: Image = Image(
                    ToolbarAction.ExecuteNavCmd(navCmd = SupportNavCmd()),
                    imageResId = R.drawable.ic_support
                )
            }
        }

        /**
         * A plain class, not a data class, so instances compare by identity; EMPTY is a shared
         * instance.
         */
        class EmptyAction : RightAction(), Serializable {
            companion object {
                val EMPTY: EmptyAction = EmptyAction()
            }
        }
    }

    data class LeftAction(
        val onClick: ToolbarAction,
        @DrawableRes val imageResId: Int
    ) : Serializable {
        companion object {
            /**
             * A back arrow that pops. The constructor default is DEFAULT below, a close icon that
             * finishes auth.
             */
            val DEFAULT_LEFT: LeftAction = LeftAction(
                onClick = ToolbarAction.ExecuteNavCmd(PopupNavCmd),
                imageResId = R.drawable.ic_arrow_back
            )

            val DEFAULT = LeftAction(
                onClick = ToolbarAction.ExecuteNavCmd(AuthFinishNavCmd),
                imageResId = R.drawable.ic_close_3
            )
        }
    }

    /**
     * Toolbar taps go through this: either a navigation command is executed or the stored lambda
     * is called.
     */
    sealed class ToolbarAction : Serializable {
        data class ExecuteNavCmd(val navCmd: NavCmd) : ToolbarAction()
        data class ExecuteAction(val action: () -> Unit) : ToolbarAction()
    }
}
