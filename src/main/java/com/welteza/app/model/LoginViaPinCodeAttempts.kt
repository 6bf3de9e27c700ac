package com.welteza.app.model

private const val MAX_ATTEMPTS_COUNT = 5
private var unsuccessfulLoginAttempt = 0
/**
 * Returns attempts left: the first failure gives 4, and it can go negative.
 */
fun incrementUnsuccessfulLoginAttempt() = MAX_ATTEMPTS_COUNT - (++unsuccessfulLoginAttempt)

fun clearUnsuccessfulLoginAttempts() {
    unsuccessfulLoginAttempt = 0
}
