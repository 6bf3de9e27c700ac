package app.contracts

import adminapi.model.Main as MainModel

/**
 * userProfile may be null, but setUserProfile accepts only a non-null profile, so it cannot clear
 * one.
 */
interface UserProfileStore {
    val userProfile: MainModel?
    fun setUserProfile(main: MainModel)
}
