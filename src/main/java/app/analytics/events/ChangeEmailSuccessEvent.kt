/*
 * Declares the analytics event named change_email_success; buildParameters returns an empty map on
 * every call.
 */
package app.analytics.events

import java.io.Serializable

class ChangeEmailSuccessEvent : AnalyticsEvent() {

    override val name: String = "change_email_success"

    override fun buildParameters(): Map<String, Serializable> {
        return emptyMap()
    }
}
