package app.mapping2

import app.drive.SbaLevel
import app.drive.Sba as SbaScore
import com.welteza.app.model.SbaInfo

interface SbaInfoMapper {
    /**
     * Result is nullable, so callers must handle the absent case.
     */
    fun buildSbaInfo(sba: SbaScore, levels: List<SbaLevel>): SbaInfo?
}
