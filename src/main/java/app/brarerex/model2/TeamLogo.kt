/*
 * Holds a team logo's image URL and an optional preview, which are serialized under a fixed serial
 * name and also Java-serializable.
 */
package app.brarerex.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.work.teamslogoapi.model.TeamLogo")
data class TeamLogo(
    @SerialName("url") val url: String,
    @SerialName("preview") val preview: String?,
) : java.io.Serializable
