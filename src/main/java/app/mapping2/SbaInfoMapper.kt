/*
 * Declares building SbaInfo from an Sba and its levels; the result may be null.
 */
package app.mapping2

import app.drive.SbaLevel
import app.drive.Sba
import com.welteza.app.model.SbaInfo

interface SbaInfoMapper {
    fun buildSbaInfo(sba: Sba, levels: List<SbaLevel>): SbaInfo?
}
