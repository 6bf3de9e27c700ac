/*
 * Declares the click_banner event, which reports the clicked banner by id and title, along with
 * the screen's analytics value.
 */
package app.analytics.events

import com.welteza.app.model.Banner
import com.welteza.app.model.Screen
import java.io.Serializable

class ClickBannerEvent(
    private val banner: Banner,
    private val screen: Screen,
) : AnalyticsEvent() {

    override val name: String = "click_banner"

    override fun buildParameters(): Map<String, Serializable?> {
        // A blank or whitespace-only title is sent as null rather than as text, which is why the
        // map's values are nullable.
        return mapOf(
            "screen" to screen.analyticsValue,
            "banner_id" to banner.id,
            "banner_name" to banner.title.ifBlank { null },
        )
    }
}
