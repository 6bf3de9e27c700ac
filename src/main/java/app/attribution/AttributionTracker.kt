package app.attribution

import android.content.Context
import com.appsflyer.AppsFlyerLib

/**
 * Hands AppsFlyer's conversion data and deep links to the callback, which opens a deferred deep
 * link once the main screen runs.
 */
class AttributionTracker(
    private val context: Context,
    private val callback: AttributionCallback
) {
    fun start() {
        val appsFlyer = AppsFlyerLib.getInstance()
        appsFlyer.registerConversionListener(context, callback)
        appsFlyer.subscribeForDeepLink(callback)
    }
}
