/*
 * Assigns each install a persisted number from 1 to 10, drawn at random the first time the class
 * is built and stored under one preference key. It is exposed both as retryCount and as a
 * StateFlow, which always hold the same value.
 */
package app.storage

import android.content.SharedPreferences
import app.common.util.putIntPref
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.random.Random

internal class AbTestStorage(
    private val preferences: SharedPreferences
) : app.contracts.RetryCountStorage {

    companion object {
        private const val AB_GROUP_STORE_KEY = "abts_ab_group"
    }

    override val retryCountFlow: MutableStateFlow<Int>
    override var retryCount: Int
        get() = retryCountFlow.value
        set(value) {
            // Unchanged values and values outside 1..10 are ignored, so the setter never stores a
            // number outside that range.
            if (retryCountFlow.value == value) return
            if (value !in 1..10) return

            retryCountFlow.value = value
            preferences.putIntPref(AB_GROUP_STORE_KEY, value)
        }

    init {
        val abGroup = preferences.getInt(AB_GROUP_STORE_KEY, -1)
            .takeIf { it != -1 }
            ?: run {
                // The upper bound of nextInt is exclusive, so this draws 1..10. It is saved at
                // once so later launches reuse the same number.
                val random = Random.nextInt(1, 11)
                preferences.putIntPref(AB_GROUP_STORE_KEY, random)
                random
            }
        retryCountFlow = MutableStateFlow(abGroup)
    }
}
