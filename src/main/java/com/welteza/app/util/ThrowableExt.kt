/*
 * Checks OlimpNetworkException failures: codes 400, 401, 403 and 417 count as allowed, and the
 * error body parses into coefficient changes; other throwables give false or null.
 */
package com.welteza.app.util

import com.welteza.app.model.CoefficientChange
import com.work.api_common.exceptions.OlimpNetworkException

private val allowedPlaceBetErrorCodes = listOf(400, 401, 403, 417)

fun Throwable.isAllowedPlaceBetError(): Boolean {
    return this is OlimpNetworkException && this.code in allowedPlaceBetErrorCodes
}

fun Throwable.tryGetCoefficientChangeList(): List<CoefficientChange>? {
    if (this !is OlimpNetworkException) return null

    return CoefficientChange.createListFromJson(errorBody)
}
