/*
 * Orders SbaLevelInfo values ascending by levelNumber alone, comparing them through compareValues.
 */
package app.coupon.wager

import com.welteza.app.model.SbaLevelInfo

class SbaLevelNumberComparator : Comparator<SbaLevelInfo> {
    override fun compare(o1: SbaLevelInfo, o2: SbaLevelInfo): Int {
        return compareValues(o1.levelNumber, o2.levelNumber)
    }
}
