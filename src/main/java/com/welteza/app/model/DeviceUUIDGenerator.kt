/*
 * Derives a device identifier by joining several Build fields with the network country ISO and
 * hashing the result as MD5 into 32 lowercase hex characters, so the same device gives the same
 * value.
 */
package com.welteza.app.model

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import java.math.BigInteger
import java.security.MessageDigest

object DeviceUUIDGenerator {

    private fun Context.getNetworkCountryISO(): String? = getSystemService(Context.TELEPHONY_SERVICE).let { it as? TelephonyManager }?.networkCountryIso

    private fun String.md5(): String = try {
        val md = MessageDigest.getInstance("MD5")
        val messageDigest = md.digest(toByteArray())
        // Signum 1 keeps the number positive. toString(16) drops leading zeros, so the loop pads:
        // a digest starting with byte 0x0f gives 31 characters and gets one "0".
        val no = BigInteger(1, messageDigest)
        var hashtext = no.toString(16)
        while (hashtext.length < 32) {
            hashtext = "0$hashtext"
        }
        hashtext
    } catch (e: Throwable) {
        this
    }

    fun generateDeviceUUID(context: Context): String {
        // Without a TelephonyManager, or with no country reported, this part adds nothing.
        val networkCountryISO = context.getNetworkCountryISO() ?: ""
        val board = Build.BOARD
        val brand = Build.BRAND
        val device = Build.DEVICE
        val host = Build.HOST
        val id = Build.ID
        val model = Build.MODEL
        val product = Build.PRODUCT
        return "$board$brand$device$host$id$model$product$networkCountryISO".md5()
    }


}
