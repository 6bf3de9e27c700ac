package com.welteza.app.ui.settingsFlow.model

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import com.welteza.app.R
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.remote.RemoteSettingsGetter

/**
 * One row of a settings list: shown by SettingVH, which tells the three kinds apart.
 * Not com.welteza.app.model.SettingModel, which is the key/value pair sent to the analytics.
 */
sealed class SettingModel(
    val nameResId: Int,
    val iconResId: Int,
    val descriptionResId: Int
) {
    open val isClickable: Boolean get() = true

    open fun chevronVisible(): Boolean = false

    /** Text shown at the right of the row; null hides it. */
    open fun getInfo(context: Context): String? = null

    open fun applyInfoLabel(infoLabel: TextView) {
        infoLabel.setTextColor(ContextCompat.getColor(infoLabel.context, R.color.grey))
        infoLabel.alpha = 0.6f
    }

    /** A row that only shows a value. */
    abstract class Informative(titleResId: Int, drawableResId: Int = 0, subtitleResId: Int = 0) :
        SettingModel(titleResId, drawableResId, subtitleResId) {
        constructor(labelRes: Int) : this(titleResId = labelRes)

        override val isClickable: Boolean get() = false
    }

    /** A row that opens a screen or a dialog. */
    abstract class Navigational(titleResId: Int, drawableResId: Int = 0, subtitleResId: Int = 0) :
        SettingModel(titleResId, drawableResId, subtitleResId) {
        constructor(labelRes: Int) : this(titleResId = labelRes)

        override fun chevronVisible(): Boolean = isClickable

        abstract fun execute(environment: Environment)

        class Environment(
            actualActivity: FragmentActivity,
            val navController: NavController,
            val fragmentManager: FragmentManager,
            val olimpAppEnvironment: OlimpAppEnvironment,
            val remoteSettingsGetter: RemoteSettingsGetter
        ) {
            val activity: FragmentActivity = actualActivity
        }
    }

    /** A row with a switch; flag is its current state. */
    abstract class Changeable(titleResId: Int, drawableResId: Int = 0, subtitleResId: Int = 0) :
        SettingModel(titleResId, drawableResId, subtitleResId) {

        abstract val flag: Boolean

        abstract fun execute(environment: Environment)

        class Environment(val olimpAppEnvironment: OlimpAppEnvironment, val activity: FragmentActivity)
    }
}
