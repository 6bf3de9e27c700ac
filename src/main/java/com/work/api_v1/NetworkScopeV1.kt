/*
 * Adds paymentApi and identApi to what NetworkScopeV1Common already exposes.
 */
package com.work.api_v1

import com.work.api_v1.api.IdentApi
import com.work.api_v1.api.PaymentApi

interface NetworkScopeV1 : NetworkScopeV1Common {
    val paymentApi: PaymentApi
    val identApi: IdentApi
}
