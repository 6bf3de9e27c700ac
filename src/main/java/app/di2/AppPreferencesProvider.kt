/*
 * Opens the app's private SharedPreferences file, whose name is read from a string resource
 * through the Android context registered with Koin.
 */
package app.di2

import android.content.Context
import com.welteza.app.kz.R
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.content.SharedPreferences

val AppPreferencesProvider: Scope.(ParametersHolder) -> SharedPreferences = {
    androidContext().let {
        val sharedPreferencesKey = it.getString(R.string.shared_preferences_key)

        it.getSharedPreferences(sharedPreferencesKey, Context.MODE_PRIVATE)
    }
}
