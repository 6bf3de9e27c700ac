/*
 * Builds the Koin parameters for the share-bet view model from the activity's intent: the placed
 * bet first, then the Screen stored under the from-screen extra.
 */
package com.welteza.app.ui.fenriNorFlow

import android.os.Build
import com.welteza.app.model.Screen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class ExtraArgsProvider(private val activity: FenriNorActivity) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        // Koin matches these values by position, so the bet must stay first and the Screen second.
        return parametersOf(
            activity.placedBet,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and above the typed lookup is used. Both paths throw when the extra is
                // missing, through !! here and through the non-null cast below.
                activity.intent!!.getSerializableExtra("FenriNorActivity_from_screen", Screen::class.java)!!
            } else {
                @Suppress("DEPRECATION")
                activity.intent!!.getSerializableExtra("FenriNorActivity_from_screen") as Screen
            },
        )
    }
}
