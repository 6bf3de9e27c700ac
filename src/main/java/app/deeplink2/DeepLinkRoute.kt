package app.deeplink2

import android.net.Uri
import com.welteza.app.model.navCmd.NavCmd

/**
 * Pairs a direction with the handler that turns a matching Uri into a NavCmd.
 */
class DeepLinkRoute(
    val direction: String,
    val handleAction: (Uri) -> NavCmd?,
    val directionType: DirectionType = DirectionType.STRING,
) {
    /** The form for a handler written as a trailing lambda. */
    constructor(
        direction: String,
        directionType: DirectionType = DirectionType.STRING,
        handleAction: (Uri) -> NavCmd?,
    ) : this(direction, handleAction, directionType)
}
