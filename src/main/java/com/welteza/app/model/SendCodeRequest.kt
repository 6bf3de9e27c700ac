package com.welteza.app.model

import kotlinx.serialization.Serializable
import app.common.util.StringUtils

@Serializable
sealed class SendCodeRequest : java.io.Serializable {
    abstract val phone: String
    abstract val uiPhone: String

    // Only the phone takes part in equals, hashCode and toString; source and uiPhone are still serialized.
    @Serializable
    data class Push(
        override val phone: String,
    ) : SendCodeRequest() {
        /**
         * Fixed for every Push request, because it is not a constructor parameter, so callers can
         * never choose a different source.
         */
        val source: SendCodeSource = SendCodeSource.Continue
        override val uiPhone: String = StringUtils.addPlusPrefix(phone)
    }

    @Serializable
    data class Sms(
        val captcha: Captcha?,
        override val phone: String,
        val source: SendCodeSource,
    ) : SendCodeRequest() {
        /**
         * Derived from phone at construction, so callers never pass a separate display form.
         */
        override val uiPhone: String = StringUtils.addPlusPrefix(phone)
    }
}
