/*
 * Message filters, each mapped to a server string, and ALL maps to null.
 */
package com.work.api_v1.model

enum class MessageType(val serverType: String?) {
    NOT_READ("notread"),
    READ("readed"),
    WAITING("waiting"),
    ALL(null)
}
