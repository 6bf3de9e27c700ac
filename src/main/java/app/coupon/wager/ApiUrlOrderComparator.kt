/*
 * Orders ApiUrl values ascending by their order field, using compareValues.
 */
package app.coupon.wager

import com.welteza.app.model.ApiUrl

class ApiUrlOrderComparator : java.util.Comparator<ApiUrl> {
    override fun compare(a: ApiUrl, b: ApiUrl): Int {
        return compareValues(a.order, b.order)
    }
}
