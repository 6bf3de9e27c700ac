/*
 * Orders server languages by ascending order value, the key that ServerLanguageMapper uses to sort
 * its result.
 */
package app.coupon.wager

import com.welteza.app.model.ServerLanguage
import java.util.Comparator

class ServerLanguageComparator : Comparator<ServerLanguage> {

    override fun compare(o1: ServerLanguage, o2: ServerLanguage): Int {
        return compareValues(o1.order, o2.order)
    }
}
