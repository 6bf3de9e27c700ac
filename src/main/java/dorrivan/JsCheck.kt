package dorrivan

import java.io.Serializable

/**
 * Java serialization needs params and every restriction to be Serializable as well.
 */
data class JsCheck(
    val params: Params,
    val needToLog: Boolean,
    val restrictions: List<UrlRestriction>
) : Serializable
