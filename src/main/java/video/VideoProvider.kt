package video

import com.welteza.app.model.MatchVideoProvider
import java.io.Serializable

/**
 * A video provider by its code from the video ids (0 BETRADAR, 4 OKKO, 5 SPORTBOOM ...). Chips
 * show it as its label, e.g. "OKKO (4)".
 */
data class VideoProvider(val id: Int) : Serializable {
    override fun toString(): String = MatchVideoProvider.getLabel(id)
}
