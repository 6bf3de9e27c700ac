/*
 * Captcha result from one of two providers, each holding its token, with value equality and
 * readable strings written by hand for plain classes.
 */
package com.welteza.app.model

import kotlinx.serialization.Serializable

@Serializable
sealed class Captcha : java.io.Serializable {

    @Serializable
    class GoogleCaptcha(val token: String) : Captcha() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A GoogleCaptcha never equals a HuaweiCaptcha, even when the tokens match.
            if (other !is GoogleCaptcha) return false

            if (token != other.token) return false

            return true
        }

        override fun hashCode(): Int {
            return token.hashCode()
        }

        override fun toString(): String {
            return "Google captcha: token = $token"
        }

    }


    @Serializable
    class HuaweiCaptcha(val appId: String, val token: String) : Captcha() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HuaweiCaptcha) return false

            if (appId != other.appId) return false
            if (token != other.token) return false

            return true
        }

        override fun hashCode(): Int {
            var result = appId.hashCode()
            // Combining with 31 keeps the hash consistent with equals, which compares both fields.
            result = 31 * result + token.hashCode()
            return result
        }

        override fun toString(): String {
            return "Huawei captcha: app_id = $appId, token = $token"
        }

    }

}
