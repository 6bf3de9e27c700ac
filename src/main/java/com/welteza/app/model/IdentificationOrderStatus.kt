/*
 * Turns order status strings into enum values: tryValueOf takes a constant's exact name, while
 * createFromIdentificationStatus takes numeric codes. Both fall back to NEVER_CREATED for null or
 * unmatched input.
 */
package com.welteza.app.model

enum class IdentificationOrderStatus {
    NEVER_CREATED,
    IN_QUEUE,
    ON_REVIEW,
    REJECTED,
    CHECKED;

    companion object {
        fun tryValueOf(value: String?): IdentificationOrderStatus {
            if (value == null) return NEVER_CREATED

            return runCatching { IdentificationOrderStatus.valueOf(value) }.getOrDefault(
                NEVER_CREATED
            )
        }

        fun createFromIdentificationStatus(identificationStatus: String?) = when {
            // Blank strings such as "  " count as never created, as does any code outside 0 to 6,
            // such as "7".
            identificationStatus == null -> NEVER_CREATED
            identificationStatus.isBlank() -> NEVER_CREATED

            // Several codes share a status: 0 and 6 give IN_QUEUE, and 2, 4 and 5 give REJECTED,
            // so "4" yields REJECTED.
            identificationStatus.equals("0", ignoreCase = true) -> IN_QUEUE
            identificationStatus.equals("1", ignoreCase = true) -> ON_REVIEW
            identificationStatus.equals("2", ignoreCase = true) -> REJECTED
            identificationStatus.equals("3", ignoreCase = true) -> CHECKED
            identificationStatus.equals("4", ignoreCase = true) -> REJECTED
            identificationStatus.equals("5", ignoreCase = true) -> REJECTED
            identificationStatus.equals("6", ignoreCase = true) -> IN_QUEUE

            else -> NEVER_CREATED
        }
    }
}
