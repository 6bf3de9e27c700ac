/*
 * Holds the phone and SMS code passed to recovery step four.
 */
package com.welteza.app.model

import java.io.Serializable

data class RecoveryStep4Bundle(
    val phone: String,
    val smsCode: String,
) : Serializable
