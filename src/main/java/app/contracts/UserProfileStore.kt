package app.contracts

import adminapi.model.Main

/**
 * userProfile may be null, but setUserProfile accepts only a non-null profile, so it cannot clear
 * one.
 */
interface UserProfileStore {
    val userProfile: Main?
    fun setUserProfile(main: Main)
}
