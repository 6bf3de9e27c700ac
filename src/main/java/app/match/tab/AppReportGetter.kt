/*
 * Returns the UserEventListener held in KoinHelper.appReport each time it is invoked as a
 * function.
 */
package app.match.tab

import app.callbacks3.UserEventListener
import com.welteza.app.model.KoinHelper

object AppReportGetter : () -> UserEventListener {
    override fun invoke(): UserEventListener {
        return KoinHelper.appReport
    }
}
