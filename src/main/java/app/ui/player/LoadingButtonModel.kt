/*
 * Describes a button that can show a loading state, with its enabled and clickable flags, label,
 * left icon and optional color resources. The nested factory builds three label-only variants,
 * DEFAULT is a disabled button with empty text, and resolveColorStateList turns the optional color
 * resources into a ColorStateList.
 */
package app.ui.player

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import java.io.Serializable
import app.common.util.getColorStateListOrNull

data class LoadingButtonModel(
    val enabled: Boolean = true,
    val isLoading: Boolean,
    val textWrapper: TextWrapper,
    val viewClickable: Boolean,
    val leftIconIsVisible: Boolean = false,
    val textColorAnyResId: Int? = null,
    val backgroundTintAnyResId: Int? = null,
    val progressBarColorAnyResId: Int? = null
) : Serializable {
    /**
     * Each builder hides the left icon and leaves every color override null; the builders differ
     * only in their enabled, loading and clickable flags.
     */
    object LoadingButtonModelFactory {

        fun ofResource(res: Int): LoadingButtonModel {
            return LoadingButtonModel(
                enabled = false,
                isLoading = false,
                textWrapper = res.toTextWrapper(),
                viewClickable = false,
            )
        }

        /**
         * This is the only factory variant that is enabled and accepts clicks.
         */
        fun clickableOfResource(res: Int): LoadingButtonModel {
            return LoadingButtonModel(
                enabled = true,
                isLoading = false,
                textWrapper = res.toTextWrapper(),
                viewClickable = true,
            )
        }

        /**
         * Shows the loading state while the button is disabled and not clickable.
         */
        fun loadingOfResource(res: Int): LoadingButtonModel {
            return LoadingButtonModel(
                enabled = false,
                isLoading = true,
                textWrapper = res.toTextWrapper(),
                viewClickable = false,
            )
        }
    }

    companion object {
        val DEFAULT = LoadingButtonModel(
            enabled = false,
            isLoading = false,
            textWrapper = EmptyTextWrapper,
            viewClickable = false
        )

        fun resolveColorStateList(
            context: Context,
            primaryResId: Int?,
            fallbackResId: Int?,
            defaultColorResId: Int,
        ): ColorStateList? {
            // Picks primaryResId if set, otherwise fallbackResId; if both are null, it returns
            // null. For example, primary null with fallback set uses the fallback.
            val stateListRes = primaryResId ?: fallbackResId ?: return null

            // When getColorStateListOrNull gives null for the chosen resource, the method returns
            // a single-color list of defaultColorResId instead.
            return context.getColorStateListOrNull(stateListRes) ?: ColorStateList.valueOf(
                ContextCompat.getColor(context, defaultColorResId)
            )
        }
    }
}
