package com.welteza.app.model

/**
 * Writes the clean phone digits into the country's phone mask, one digit for each 'X'; digits
 * beyond the mask are appended. For example, mask "+X (XXX) XXX-XX-XX" and "77011234567" give
 * "+7 (701) 123-45-67".
 */
fun formatPhone(info: CountryInfo, phone: String): String {
    val builder = StringBuilder()
    var index = 0
    for (maskChar in info.phoneMask) {
        if (index >= phone.length) break
        if (maskChar == 'X') builder.append(phone[index++]) else builder.append(maskChar)
    }
    return builder.append(phone.substring(index)).toString()
}

/** How many digits the phone mask holds: the count of its 'X' slots. */
fun maskLength(mask: String): Int = mask.count { it == 'X' }
