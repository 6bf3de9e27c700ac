package app.analytics.events

import com.welteza.app.model.SupportType
import java.io.Serializable

class ChooseSupportEvent(
    private val supportType: SupportType,
) : AnalyticsEvent() {

    override val name = "choose_support"

    override fun buildParameters(): Map<String, Serializable> {
        // Sends supportType.name as is, so renaming it changes the reported value.
        return mapOf("type" to supportType.name)
    }
}
