/*
 * Builds UpdateDescription.Params from a remote map, passing four string values to the
 * fromServerKey of their types. A null map gives null Params, while a missing key reaches
 * fromServerKey as null.
 */
package app.remote.parser

import com.welteza.app.model.UpdateDescription
import app.common.util.toStringOrNull

object UpdateDescriptionParser {

    fun parseParams(data: HashMap<String, Any?>?): UpdateDescription.Params? {
        if (data == null) return null
        return UpdateDescription.Params(
            showIn = UpdateDescription.ShowIn.fromServerKey(data["show_in"].toStringOrNull()),
            gravity = UpdateDescription.Gravity.fromServerKey(data["gravity"].toStringOrNull()),
            typeface = UpdateDescription.Typeface.fromServerKey(data["typeface"].toStringOrNull()),
            textType = UpdateDescription.TextType.fromServerKey(data["text_type"].toStringOrNull()),
        )
    }
}
