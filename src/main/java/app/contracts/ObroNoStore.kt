package app.contracts

import com.welteza.app.model.ObroNo

/**
 * getObroNo always returns a non-null ObroNo.
 */
interface ObroNoStore {
    fun getObroNo(): ObroNo
    fun setObroNo(obroNo: ObroNo)
}
