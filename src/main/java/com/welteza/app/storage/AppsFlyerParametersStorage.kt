/*
 * Contract for storing a nullable referral code, with a shared key name.
 */
package com.welteza.app.storage

interface AppsFlyerParametersStorage {
    var referralCode: String?

    companion object {
        const val REFERRAL_CODE_KEY = "referral_code"
    }
}
