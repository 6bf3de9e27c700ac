/*
 * Server timestamp pattern, with a six-digit fraction and a literal Z.
 */
package com.welteza.app.model.livechat.other

object LCConstants {
    const val SERVER_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"
}
