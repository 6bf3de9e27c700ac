package com.welteza.app.model

import android.content.Context
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import com.welteza.app.R
import com.welteza.app.remote.RemoteSettingsGetter

/**
 * One row of a settings list: a name, an optional icon (0 = none) and description (0 = none).
 * Informative rows only show info, Navigational rows open something, Changeable rows toggle a flag.
 */
sealed class SettingModel(
    @StringRes val nameResId: Int,
    @DrawableRes val iconResId: Int,
    @StringRes val descriptionResId: Int
) {
    open val isClickable: Boolean get() = this !is Informative

    open fun chevronVisible(): Boolean = this is Navigational

    /** Text on the right of the row; null hides it. */
    open fun getInfo(context: Context): String? = null

    /** Base styling of the info label; rows with a highlighted state override it. */
    open fun applyInfoLabel(infoLabel: TextView) {
        infoLabel.setTextColor(ContextCompat.getColor(infoLabel.context, R.color.variant3))
        infoLabel.alpha = 0.6f
    }

    abstract class Informative(
        @StringRes labelRes: Int,
        @DrawableRes drawableResId: Int = 0,
        @StringRes subtitleResId: Int = 0
    ) : SettingModel(labelRes, drawableResId, subtitleResId)

    abstract class Navigational(
        @StringRes titleResId: Int,
        @DrawableRes drawableResId: Int = 0,
        @StringRes subtitleResId: Int = 0
    ) : SettingModel(titleResId, drawableResId, subtitleResId) {
        constructor(@StringRes labelRes: Int) : this(titleResId = labelRes)

        abstract fun execute(environment: Environment)

        class Environment(
            val actualActivity: FragmentActivity,
            val navController: NavController,
            val fragmentManager: FragmentManager,
            val olimpAppEnvironment: OlimpAppEnvironment,
            val remoteSettingsGetter: RemoteSettingsGetter
        ) {
            val activity: FragmentActivity get() = actualActivity
        }
    }

    abstract class Changeable(
        @StringRes titleResId: Int,
        @DrawableRes drawableResId: Int = 0,
        @StringRes subtitleResId: Int = 0
    ) : SettingModel(titleResId, drawableResId, subtitleResId) {
        /** The switch's current state. */
        abstract val flag: Boolean

        abstract fun execute(environment: Environment)

        class Environment(val olimpAppEnvironment: OlimpAppEnvironment, val activity: FragmentActivity)
    }
}
