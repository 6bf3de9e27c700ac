/*
 * Independent helpers for dialog sizing, null-aware equality, step alignment, a unit-interval
 * test, string interleaving, reading a 33-bit clock value from a packet buffer, and thread
 * start-up.
 */
package util

import android.app.AlertDialog
import androidx.media3.common.C
import com.welteza.app.kz.R
import dispatch.PacketBuffer

fun AlertDialog.setDialogWidth() {
    val context = getContext()
    window?.setLayout(context.resources.getDimensionPixelSize(R.dimen.dialog_width), -2)
}

fun <T> T.equalsNullable(other: Any?): Boolean {
    // Identical references, including two nulls, are equal; otherwise a non-null receiver decides
    // through equals, and a null receiver paired with a non-null other gives false.
    return this === other || this != null && this == other
}

// Last value reachable from number by the given step without passing alignWith
fun alignToStep(number: Int, alignWith: Int, step: Int): Int {
    var result = alignWith

    when {
        step > 0 -> {
            if (number < result) {
                // Each remainder is moved into 0..step-1 because Kotlin's % keeps the dividend's
                // sign. With number 3, alignWith 10 and step 4 the difference is 3 and the result
                // is 7. When number is not below alignWith, alignWith is returned unchanged.
                val alignMod = (alignWith % step).let {
                    if (it < 0) it + step else it
                }
                val numberMod = (number % step).let {
                    if (it < 0) it + step else it
                }
                val difference = ((alignMod - numberMod) % step).let {
                    if (it < 0) it + step else it
                }
                result -= difference
            }
        }
        step < 0 -> {
            if (number > result) {
                val numberMod = (number % -step).let {
                    if (it < 0) it + -step else it
                }
                val alignMod = (alignWith % -step).let {
                    if (it < 0) it + -step else it
                }
                val difference = ((numberMod - alignMod) % -step).let {
                    if (it < 0) it + -step else it
                }
                // Mirrors the positive case: number 10, alignWith 3 and step -4 give a difference
                // of 3 and a result of 6.
                result += difference
            }
        }
        else -> {
            throw IllegalArgumentException("Step is zero.")
        }
    }
    return result
}

fun Double?.isUnitInterval(defaultValue: Boolean): Boolean {
    // Null yields defaultValue; NaN and anything outside 0..1 give false, and both ends count as
    // inside.
    return if (this == null) defaultValue else java.lang.Double.compare(this, Double.NaN) != 0 && this >= 0 && this <= 1
}

fun interleave(string1: String, string2: String): String {
    // string1 must be as long as string2 or one character longer, so "ace" and "bd" give "abcde";
    // any other length gap throws.
    val lengthDiff = string1.length - string2.length
    if (lengthDiff < 0 || lengthDiff > 1) {
        throw java.lang.IllegalArgumentException("Invalid input received")
    }

    val interleaved = StringBuilder(string1.length + string2.length)
    for (i in string1.indices) {
        interleaved.append(string1[i])
        if (string2.length > i) {
            interleaved.append(string2[i])
        }
    }
    return interleaved.toString()
}

fun readPcrTimestamp(packetPosition: Int, pcrPid: Int, sectionData: PacketBuffer): Long {
    sectionData.calculatePayloadSize(packetPosition)
    // Five bytes must remain: four for the header word and one for the length byte read below.
    if (sectionData.limit - sectionData.position < 5) {
        return C.TIME_UNSET
    }
    val packetHeaderWord = sectionData.readInt()
    if (packetHeaderWord and 0x800000 != 0) {
        return C.TIME_UNSET
    }
    val payloadUnitStartIndicator = packetHeaderWord and 0x1fff00 shr 8
    if (payloadUnitStartIndicator != pcrPid) {
        return C.TIME_UNSET
    }
    val adaptationControlIndex = packetHeaderWord and 0x20
    if (adaptationControlIndex == 0) {
        return C.TIME_UNSET
    }
    // Short-circuiting reads the second byte only when the first is at least 7 and seven bytes
    // remain; that second byte must have bit 0x10 set.
    if ((sectionData.readUnsignedByte() < 7) || ((sectionData.limit - sectionData.position < 7) || (sectionData.readUnsignedByte() and 0x10 != 16))) {
        return C.TIME_UNSET
    }
    // Bytes 0 to 3 supply 32 bits and the top bit of byte 4 supplies the last one, so bytes 00 00
    // 00 01 80 give 3.
    val pcrBytes = ByteArray(6)
    sectionData.readBytes(0, 6, pcrBytes)
    // 33-bit clock base taken from the first bytes of the field
    return (pcrBytes[0].toLong() and 0xffL shl 25) or (pcrBytes[1].toLong() and 0xffL shl 17) or (pcrBytes[2].toLong() and 0xffL shl 9) or (pcrBytes[3].toLong() and 0xffL shl 1) or (pcrBytes[4].toLong() and 0xffL shr 7)
}

fun startThread(
    name: String? = null,
    priority: Int = -1,
    block: () -> Unit,
    start: Boolean = true
): Thread {
    return BlockThread(block).also { thread ->
        if (priority > 0) {
            thread.priority = priority
        }
        if (name != null) {
            thread.name = name
        }
        if (start) {
            thread.start()
        }
    }
}
