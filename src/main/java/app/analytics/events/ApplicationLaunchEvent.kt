/*
 * Sends application_launch with type with_login, or without_login when login is null or blank.
 */
package app.analytics.events

class ApplicationLaunchEvent(
    private val login: String?,
) : AnalyticsEvent() {

    override val name = "application_launch"

    override fun buildParameters() = mapOf(
        "type" to if (login.isNullOrBlank()) "without_login" else "with_login",
    )
}
