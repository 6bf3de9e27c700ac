/*
 * Builds preference keys that are specific to the current user by appending the login from the
 * user repository.
 */
package app.contracts

import com.welteza.app.model.GetKeyStrategy
import com.welteza.app.model.KoinHelper

internal abstract class PrefKeyBuilder {
    companion object {
        @JvmStatic
        fun withUserSuffix(prefixKey: String, getKeyStrategy: GetKeyStrategy): String? {
            val login = KoinHelper.userRepository.user?.info?.login

            return if (login == null) {
                when (getKeyStrategy) {
                    GetKeyStrategy.ONLY_LOGIN -> null
                    GetKeyStrategy.COMMON_OR_LOGIN -> prefixKey
                }
            } else {
                "${prefixKey}_$login"
            }
        }
    }
}
