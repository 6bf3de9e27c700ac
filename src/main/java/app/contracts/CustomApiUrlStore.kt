package app.contracts

import com.welteza.app.model.CustomApiUrl
import com.welteza.app.model.CustomApiUrls
import kotlinx.coroutines.flow.Flow

/**
 * getCustomApiUrl may return null for a key; the whole set is observed through customApiUrlsFlow.
 */
interface CustomApiUrlStore {
    fun getCustomApiUrl(key: String): CustomApiUrl?
    fun setCustomApiUrl(customApiUrl: CustomApiUrl)
    val customApiUrlsFlow: Flow<CustomApiUrls>
}
