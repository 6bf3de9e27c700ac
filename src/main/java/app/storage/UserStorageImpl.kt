/*
 * Passes preferences and the user repository to SbaButtonHintPrefs and adds no members of its own.
 */
package app.storage

import android.app.Application
import android.content.SharedPreferences
import app.repository.impl.UserRepositoryImpl
import app.contracts.SbaButtonHintPrefs

internal class UserStorageImpl(
    preferences: SharedPreferences,
    userRepository: UserRepositoryImpl,
    application: Application,
) : SbaButtonHintPrefs(preferences, userRepository)
