/*
 * Orders PaymentAppInfo by ascending priority; compareValues puts a null priority before any
 * number.
 */
package app.remote.parser

import com.welteza.app.model.PaymentAppInfo

class PaymentAppPriorityComparator<T> : Comparator<PaymentAppInfo> {

    override fun compare(o1: PaymentAppInfo, o2: PaymentAppInfo): Int {
        return compareValues(o1.priority, o2.priority)
    }
}
