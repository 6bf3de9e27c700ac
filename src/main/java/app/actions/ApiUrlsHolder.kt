/*
 * Keeps process-wide ApiUrls in a StateFlow that starts from a default ApiUrls(); setApiUrls
 * replaces the value, and apiUrlsFlow collectors get it unless it equals the current one.
 */
package app.actions

import com.welteza.app.model.ApiUrls
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * singleton
 * */
object ApiUrlsHolder {

    private val apiUrlsStateRef = MutableStateFlow(ApiUrls())

    val apiUrlsFlow: StateFlow<ApiUrls> = apiUrlsStateRef

    fun getApiUrls(): ApiUrls {
        return apiUrlsStateRef.value
    }

    fun setApiUrls(apiUrls: ApiUrls) {
        apiUrlsStateRef.value = apiUrls
    }
}
