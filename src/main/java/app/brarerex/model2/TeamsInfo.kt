/*
 * Carries an event's id, event name, sport name and an extra id that is read from and written to
 * the JSON key "ellaBex" rather than its property name.
 */
package app.brarerex.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.work.teamslogoapi.model.TeamsInfo")
data class TeamsInfo(
    @SerialName("eventId") val eventId: Long,
    @SerialName("eventName") val eventName: String,
    @SerialName("sportName") val sportName: String,
    @SerialName("ellaBex") val betRadarId: Long,
) : java.io.Serializable
