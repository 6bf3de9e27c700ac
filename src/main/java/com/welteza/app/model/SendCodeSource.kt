/*
 * Sealed choice between Continue, whose messageId is always null, and Repeat, which carries a
 * messageId; serializable by kotlinx and java.io.
 */
package com.welteza.app.model

import kotlinx.serialization.Serializable

@Serializable
sealed class SendCodeSource : java.io.Serializable {

    abstract val messageId: String?

    @Serializable
    object Continue : SendCodeSource() {
        override val messageId: String? = null
    }

    @Serializable
    data class Repeat(override val messageId: String?) : SendCodeSource()

}
