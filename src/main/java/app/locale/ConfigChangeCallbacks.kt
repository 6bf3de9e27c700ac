/*
 * Component callbacks that forward every configuration change to ConfigLocaleApplier, held as a
 * plain function, and ignore low-memory notifications.
 */
package app.locale

import android.content.ComponentCallbacks
import android.content.res.Configuration

internal class ConfigChangeCallbacks(callback: ConfigLocaleApplier) :
    ComponentCallbacks {
    private val callback: (Configuration) -> Unit = callback

    override fun onConfigurationChanged(newConfig: Configuration) {
        callback.invoke(newConfig)
    }

    override fun onLowMemory() {
    }
}
