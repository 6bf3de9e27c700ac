/*
 * Gives WebDisplayResolver a handler that opens each url as a WebViewNavCmd run with this activity
 * and args.
 */
package app.impl

import android.app.Activity
import app.actions.Logger
import app.actions.WebDisplayResolver
import com.welteza.app.model.navCmd.WebViewNavCmd

class WebViewNavHandler(private val args: Map<String, Any>, logger: Logger, activity: Activity) : WebDisplayResolver(logger, activity, { url ->
    WebViewNavCmd(url).execute(activity, args)
})
