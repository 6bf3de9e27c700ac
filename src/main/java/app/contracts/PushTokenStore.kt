/*
 * Declares setting and reading a push token that may be null, exposed through two separate mutable
 * flows of the same type.
 */
package app.contracts

import com.welteza.app.model.PushToken
import kotlinx.coroutines.flow.MutableStateFlow

interface PushTokenStore {
    fun setPushToken(token: PushToken)
    fun getPushToken(): PushToken?
    fun pushTokenFlow(): MutableStateFlow<PushToken?>
    fun tokenStateFlow(): MutableStateFlow<PushToken?>
}
