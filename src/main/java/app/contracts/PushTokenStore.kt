package app.contracts

import com.welteza.app.model.PushToken
import kotlinx.coroutines.flow.MutableStateFlow as u0_2

/**
 * getPushToken may return null; setPushToken accepts only a non-null token.
 */
interface PushTokenStore {
    fun setPushToken(token: PushToken)
    fun getPushToken(): PushToken?
    fun pushTokenFlow(): u0_2<PushToken?>
    fun tokenStateFlow(): u0_2<PushToken?>
}
