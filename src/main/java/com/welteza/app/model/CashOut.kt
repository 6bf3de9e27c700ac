/*
 * Represents cash-out state as one of three serializable cases, which create picks from raw
 * nullable fields.
 */
package com.welteza.app.model

import com.welteza.app.util.get
import com.welteza.app.util.getFloatOrDefault
import java.io.Serializable

sealed class CashOut : Serializable {
    object NotAllowed : CashOut()
    class Allowed(val value: String) : CashOut()
    class Sold(val value: String, val date: String) : CashOut()

    companion object {
        fun create(allowed: Boolean, cashOutSum: String?, cashOutAmount: String?, date: String?): CashOut {
            return when {
                // A non-null sum gives Sold whatever allowed says, and the amount is then ignored.
                cashOutSum != null -> Sold(cashOutSum, date.get())
                // An amount of 0 or below gives NotAllowed even when allowed is true.
                allowed && cashOutAmount.getFloatOrDefault(0F) > 0F -> Allowed(cashOutAmount.get())
                else -> NotAllowed
            }
        }
    }
}
