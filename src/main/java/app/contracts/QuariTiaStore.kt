package app.contracts

import com.welteza.app.model.QuariTia
import com.welteza.app.model.CustomApiUrls
import kotlinx.coroutines.flow.Flow

/**
 * getQuariTia may return null for a key; the whole set is observed through customApiUrlsFlow.
 */
interface QuariTiaStore {
    fun getQuariTia(key: String): QuariTia?
    fun setQuariTia(quariTia: QuariTia)
    val customApiUrlsFlow: Flow<CustomApiUrls>
}
