package app.contracts

import com.welteza.app.model.CustomApiSign

/**
 * getCustomApiSign always returns a non-null CustomApiSign.
 */
interface CustomApiSignStore {
    fun getCustomApiSign(): CustomApiSign
    fun setCustomApiSign(customApiSign: CustomApiSign)
}
